// Stand-in for the analytics SDK's pair of reported identifiers.
package app.analytics.core;

public final class Identifiers {
    public final String first;
    public final String second;

    public Identifiers(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
