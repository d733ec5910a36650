/*
 * Report for orientation changes, sent only when the value is non-zero and differs from the last
 * one sent.
 */
package app.analytics.core;

public final class OrientationReport extends BaseReport {
    /**
     * Shared by all callers; the last value sent, or 0 before any send.
     */
    public static int lastOrientation = 0;

    public static void sendOrientation(int orientation) {
        if (orientation != 0) {
            // Calls with 1, 1, 2, 1 send three reports; the repeated 1 is dropped.
            if (OrientationReport.lastOrientation != orientation) {
                OrientationReport.lastOrientation = orientation;
                OrientationPayload payload = new OrientationPayload(orientation);
                OrientationReport report = new OrientationReport(payload);
                ReportDispatcher.getInstance().submitReport(report);
            }
        }
    }

    public OrientationReport(Block payload) {
        super(payload);
    }

    @Override
    public final BlockType getType() {
        return BlockType.APP_ORIENTATION;
    }
}
