/*
 * Report block whose type is picked from an integer kind. nextFrame raises a persisted frame
 * counter by one and wraps the new number in a FrameNumberBlock. It returns that as the parent of
 * a block of kind 7.
 */
package app.analytics.core;

public final class FrameCounterBlock extends BaseReport {
    public final int frameKind;

    public static FrameCounterBlock nextFrame() {
        // The counter defaults to 0, so the first call yields 1 and the next yields 2; the new
        // value is stored before the block is built.
        long next = PersistentStore.getLong("frame.counter", 0)+1L;
        PersistentStore.putLong("frame.counter", next);
        FrameNumberBlock nfb = new FrameNumberBlock(next);
        return new FrameCounterBlock(nfb, 7);
    }


    @Override
    public final BlockType getBlockType() {
        BlockType result;
        // Kinds 0 to 10 each map to a fixed type, and any other value, negatives included, falls
        // to REFERRER. Example: nextFrame uses kind 7, which gives FRAME_COUNTER.
        switch (frameKind) {
            case 0:
                result = BlockType.EVENTS_SUMMARY;
                break;
            case 1:
                result = BlockType.LOCALE;
                break;
            case 2:
                result = BlockType.NETWORK;
                break;
            case 3:
                result = BlockType.NUM_ERRORS;
                break;
            case 4:
                result = BlockType.REPORTING;
                break;
            case 5:
                result = BlockType.TIMEZONE;
                break;
            case 6:
                result = BlockType.APP_INFO;
                break;
            case 7:
                result = BlockType.FRAME_COUNTER;
                break;
            case 8:
                result = BlockType.LAUNCH_OPTIONS;
                break;
            case 9:
                result = BlockType.LOCATION;
                break;
            case 10:
                result = BlockType.PREVIOUS_SUCCESSFUL_REPORT;
                break;
            default:
                result = BlockType.REFERRER;
                break;

        }
        return result;
    }

    public FrameCounterBlock(Block parent, int frameKind) {
        super(parent);
        this.frameKind = frameKind;
    }

}
