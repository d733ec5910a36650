// Stand-in for the analytics SDK's session flags.
package app.analytics.core;

public final class SessionFlags {
    public boolean enabled;
}
