// Stand-in for the analytics SDK's session-info frame.
package app.analytics.core;

public final class SessionInfoTask extends BaseReport {
    public SessionInfoTask(SessionInfoBlock block) {
        super(block);
    }

    @Override
    public BlockType getBlockType() {
        return BlockType.SESSION_ID;
    }
}
