// Stand-in for the analytics SDK's shared observers (a to o) that MainApplication.flurryInit subscribes to the providers; p is the shared instance.
package app.analytics.core;

public final class b5_2 {
    public static b5_2 p;

    public final Object a = new Object();
    public final Object b = new Object();
    public final Object c = new Object();
    public final Object d = new Object();
    public final Object e = new Object();
    public final Object f = new Object();
    public final Object g = new Object();
    public final Object h = new Object();
    public final Object i = new Object();
    public final Object j = new Object();
    public final Object k = new Object();
    public final Object l = new Object();
    public final Object m = new Object();
    public final Object n = new Object();
    public final Object o = new Object();
}
