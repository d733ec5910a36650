/*
 * Task that starts a session of type 2 in the session tracker and then reports event 2 with
 * sub-event 1 through the provider, passing on the immediate flag.
 */
package app.analytics.core;

import session.SessionTracker;

public final class SessionStartTask extends Task<Void> {
    public final ReportingProvider provider;
    public final int type;
    public final boolean immediate;

    public SessionStartTask(ReportingProvider provider, boolean immediate) {
        this.provider = provider;
        this.type = 2;
        this.immediate = immediate;
    }
    @Override
    public final void execute() throws Exception {
        SessionTracker.startSession(type);
        ReportingProvider.reportEvent(provider, type, 1, immediate);
    }
}
