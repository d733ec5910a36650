// Stand-in for core's ActivityCompat (shrunk h0.a_2): c is its static permission-delegate slot, unused here.
package h0;

public final class a_2 {
    public static int c;

    private a_2() {
    }
}
