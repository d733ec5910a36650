// Stand-in for the analytics SDK's report bucket types; all() lists them.
package app.analytics.core;

public enum BucketType {
    PRIMARY, SECONDARY;

    public static BucketType[] all() {
        return values();
    }
}
