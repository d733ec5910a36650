// Stand-in for the analytics SDK's Android key store access: keyStore is null where the platform has none.
package app.analytics.core;

import java.security.KeyStore;

public final class KeyStoreHolder {
    public final KeyStore keyStore;

    public KeyStoreHolder() {
        KeyStore store;
        try {
            store = KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
        } catch (Exception e) {
            store = null;
        }
        keyStore = store;
    }
}
