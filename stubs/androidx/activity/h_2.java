// Stand-in for activity's ComponentActivity full-draw reporter (shrunk h_2, activity 1.6): a(r) reports the pending full draw.
package androidx.activity;

public final class h_2 {
    public final ComponentActivity activity;
    public boolean reported;

    public h_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public static void a(h_2 reporter) {
        if (!reporter.reported) {
            reporter.reported = true;
            reporter.activity.reportFullyDrawn();
        }
    }
}
