// Stand-in for the analytics SDK's frame as the frame rules see it.
package app.analytics.core;

public interface Frame {
    BlockType getType();

    Block getData();
}
