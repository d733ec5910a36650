// Stand-in for the analytics SDK's provider setup: a() makes sure the provider registry exists.
package app.analytics.core;

public final class a3_2 {
    public static void a() {
        o6_2.a();
    }
}
