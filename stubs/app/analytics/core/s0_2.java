// Stand-in for the analytics SDK's performance-metrics constants (e: all).
package app.analytics.core;

public final class s0_2 {
    public static final int e = 1;
}
