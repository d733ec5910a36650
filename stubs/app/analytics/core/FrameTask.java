// Stand-in for the analytics SDK's frame of one payload; the kind the callers give (3 consent, 5 origin attributes, 6 device ids) names its block type.
package app.analytics.core;

public final class FrameTask extends BaseReport {
    public final int kind;

    public FrameTask(Block payload, int kind) {
        super(payload);
        this.kind = kind;
    }

    @Override
    public BlockType getBlockType() {
        switch (kind) {
            case 3:
                return BlockType.CONSENT;
            case 5:
                return BlockType.ORIGIN_ATTRIBUTE;
            case 6:
                return BlockType.REPORTED_ID;
            default:
                return BlockType.REFERRER;
        }
    }
}
