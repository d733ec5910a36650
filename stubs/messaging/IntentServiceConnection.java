// Stand-in for Firebase Messaging's WithinAppServiceConnection (CallbackRunnable 28): BindRequest is one pending intent.
package messaging;

import android.content.Intent;

public class IntentServiceConnection {
    public static class BindRequest {
        public final Intent intent;
        public boolean finished;

        public BindRequest(Intent intent) {
            this.intent = intent;
        }

        public void finish() {
            finished = true;
        }
    }
}
