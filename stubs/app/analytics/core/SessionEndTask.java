// Stand-in for the analytics SDK's session end: it ends the session and publishes its event (sub-event 2).
package app.analytics.core;

import session.SessionTracker;

public final class SessionEndTask extends Task<Void> {
    public final ReportingProvider provider;

    public SessionEndTask(ReportingProvider provider) {
        this.provider = provider;
    }

    @Override
    public void execute() throws Exception {
        SessionTracker.endSession();
        ReportingProvider.reportEvent(provider, 2, 2, true);
    }
}
