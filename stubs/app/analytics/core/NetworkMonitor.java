// Stand-in for the analytics SDK's network monitor: status is read from the ConnectivityManager on each getInstance.
package app.analytics.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import agent.AgentContext;

public final class NetworkMonitor {
    private static NetworkMonitor instance;
    public Status status = new Status(false);

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        instance.refresh();
        return instance;
    }

    public void refresh() {
        Context context = AgentContext.context;
        boolean connected = false;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            connected = info != null && info.isConnected();
        }
        status = new Status(connected);
    }

    public static final class Status {
        public final boolean isConnected;

        public Status(boolean isConnected) {
            this.isConnected = isConnected;
        }
    }
}
