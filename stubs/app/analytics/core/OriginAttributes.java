// Stand-in for the analytics SDK's origin attributes value: the caller's attributes and their version.
package app.analytics.core;

import java.util.Map;

public final class OriginAttributes {
    public final Map<String, String> attributes;
    public final String version;

    public OriginAttributes(Map<String, String> attributes, String version) {
        this.attributes = attributes;
        this.version = version;
    }
}
