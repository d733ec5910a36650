// Stand-in for Facebook's codeless ViewIndexer state that TaskRunner 13 reschedules (timer and pending tree).
package indexing;

import java.util.Timer;

public final class ScreenIndexer {
    public static final String TAG = "ViewIndexer";
    public Timer indexingTimer;
    public String pendingState;
}
