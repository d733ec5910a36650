// Stand-in for the analytics SDK's value kept in a report bucket.
package app.analytics.core;

public final class EntryValue {
    public final String value;

    public EntryValue(String value) {
        this.value = value;
    }
}
