// Stand-in for the analytics SDK's report contract; a report names its block type through either getType or getBlockType.
package app.analytics.core;

public interface Reportable extends Report {
    String toJsonString();

    long getCreationTime();

    long getElapsedRealtime();

    Block getPayload();

    byte getFlags();

    boolean isEnabled();

    default BlockType getType() {
        return getBlockType();
    }

    default BlockType getBlockType() {
        return getType();
    }
}
