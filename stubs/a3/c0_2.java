// Stand-in for Lottie's LottieResult (shrunk a3.c0_2): a the value, b the error.
package a3;

public final class c0_2 {
    public final Object a;
    public final Throwable b;

    public c0_2(Object value) {
        this.a = value;
        this.b = null;
    }

    public c0_2(Throwable error) {
        this.a = null;
        this.b = error;
    }
}
