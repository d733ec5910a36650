/*
 * Handles the result of the install-referrer handshake. On success it reads the referrer bundle,
 * saves the referrer string and install-begin time to shared preferences, and passes that time to
 * the application. It then releases the client by setting its state to 3, unbinding its service
 * connection and dropping its service reference.
 */
package button.craft.ideas;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.RemoteException;

public final class ReferrerResponseHandler implements ReferrerCallback {
    public final MainApplication application;
    public final ReferrerConnection provider;
    public final SharedPreferences preferences;

    /**
     * Code 0 reads and stores the referrer first. Every code ends in the teardown.
     */
    public final void onResponseCode(int i) {
        if (i == 0) {
            try {
                BaseBundle bundle = this.provider.getReferrer().bundle;
                // Bundle.getLong yields 0 when the key is absent, and that 0 is then stored and
                // dispatched.
                long beginTimestamp = bundle.getLong("install_begin_timestamp_seconds");
                // apply commits to memory at once and writes to disk in the background.
                this.preferences.edit().putString("o4fvsjb7ebv8r", bundle.getString("install_referrer")).putLong("he83ehrv734cv", beginTimestamp).apply();
                MainApplication.dispatchAppCreate(this.application, beginTimestamp);
            } catch (RemoteException unused) {
                // Nothing is stored; the teardown below still runs.
            }
        }
        // The constructor only accepts an InstallReferrerClient, so this cast holds for handlers
        // built through it.
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.provider;
        installReferrerClient.state = 3;
        // The null check keeps a repeated teardown from unbinding the same connection twice.
        if (installReferrerClient.connection != null) {
            DebugLog.logVerbose("Unbinding from service.");
            installReferrerClient.context.unbindService(installReferrerClient.connection);
            installReferrerClient.connection = null;
        }
        installReferrerClient.service = null;
    }

    public ReferrerResponseHandler(MainApplication application, InstallReferrerClient provider, SharedPreferences preferences) {
        this.application = application;
        this.provider = provider;
        this.preferences = preferences;
    }
}
