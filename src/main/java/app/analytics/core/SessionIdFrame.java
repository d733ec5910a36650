/*
 * Report of type SESSION_ID; create packs the start time, previous session start, next random id
 * and ad count into a SessionIdBlock and wraps it in a new frame.
 */
package app.analytics.core;

public final class SessionIdFrame extends BaseReport
{
    @Override
    public final BlockType getType() {
        return BlockType.SESSION_ID;
    }

    public static SessionIdFrame create(final long startTime, final long previousSessionStartTime, final long nextSessionRandomId, final int nextSessionAdCount) {
        final SessionIdBlock sid = new SessionIdBlock(startTime, previousSessionStartTime, nextSessionRandomId, nextSessionAdCount);
        return new SessionIdFrame(sid);
    }

    public SessionIdFrame(final Block block) {
        super(block);
    }
}
