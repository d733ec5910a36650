/*
 * Report whose block type is chosen by a numeric index given at construction.
 */
package app.analytics.core;

public final class SettingReport extends BaseReport {
    public final int typeIndex;

    public SettingReport(Block payload, int typeIndex) {
        super(payload);
        this.typeIndex = typeIndex;
    }

    @Override
    public final BlockType getType() {
        // Indexes 0 to 5 map to fixed types; 6, negatives and any other value fall to REPORTED_ID,
        // so 3 gives CONSENT and 9 gives REPORTED_ID.
        switch (typeIndex) {
            case 0:
                return BlockType.CCPA_DELETION;
            case 1:
                return BlockType.APP_STATE;
            case 2:
                return BlockType.CCPA_OPTOUT;
            case 3:
                return BlockType.CONSENT;
            case 4:
                return BlockType.NOTIFICATION;
            case 5:
                return BlockType.ORIGIN_ATTRIBUTE;
            default:
                return BlockType.REPORTED_ID;
        }
    }
}
