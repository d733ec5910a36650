/*
 * Reads the install referrer through a bound service. ReferrerServiceConnection, built with a
 * callback, writes the outer client's service and state when the binding comes up or drops.
 * getReferrer then sends a Bundle carrying this app's package name through that service and wraps
 * the reply in a ReferrerResponse. The connection's callbacks and getReferrer share those two
 * fields, so getReferrer works only between a connect and a disconnect.
 */
package button.craft.ideas;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Client of the Play Store's install-referrer service: its state (0 idle, 1 connecting,
 * 2 connected, 3 closed), the bound service and the connection that binds it.
 */
public final class InstallReferrerClient extends ReferrerConnection {
    public final Context context;
    public int state = 0;
    public InstallReferrerService service;
    public ServiceConnection connection;

    public InstallReferrerClient(Context context) {
        // Holds the application context rather than the caller's, so the client does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public ReferrerResponse getReferrer() throws RemoteException {
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        return new ReferrerResponse(service.getInstallReferrer(request));
    }

    /**
     * Keeps the bound service and reports code 0 to the listener once connected.
     */
    public final class ReferrerServiceConnection implements ServiceConnection {
        private final ReferrerCallback listener;

        public ReferrerServiceConnection(ReferrerCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            DebugLog.logVerbose("Install Referrer service connected.");
            service = new InstallReferrerService.ReferrerStub.ReferrerProxy(binder);
            state = 2;
            listener.onResponseCode(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugLog.logWarn("Install Referrer service disconnected.");
            service = null;
            state = 0;
        }
    }
}
