// Stand-in for the analytics SDK's provider registry (a: location provider, b to p: the others); a() gives the shared instance.
package app.analytics.core;

public final class o6_2 {
    private static o6_2 instance;

    public final v_2 a = new v_2();
    public final v_2 b = new v_2();
    public final v_2 c = new v_2();
    public final v_2 d = new v_2();
    public final v_2 e = new v_2();
    public final v_2 f = new v_2();
    public final v_2 g = new v_2();
    public final v_2 h = new v_2();
    public final v_2 i = new v_2();
    public final v_2 j = new v_2();
    public final v_2 k = new v_2();
    public final v_2 l = new v_2();
    public final v_2 n = new v_2();
    public final v_2 o = new v_2();
    public final v_2 p = new v_2();

    public static synchronized o6_2 a() {
        if (instance == null) {
            instance = new o6_2();
        }
        return instance;
    }
}
