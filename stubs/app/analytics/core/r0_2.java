// Stand-in for the analytics SDK's settings: the API key in use (a) and the one given at init (b).
package app.analytics.core;

public final class r0_2 {
    private static r0_2 instance;

    public String a;
    public String b;

    public static synchronized r0_2 a() {
        if (instance == null) {
            instance = new r0_2();
        }
        return instance;
    }
}
