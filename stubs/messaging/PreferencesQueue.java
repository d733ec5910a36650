// Stand-in for Firebase Messaging's SharedPreferencesQueue (CallbackRunnable 27 writes its items).
package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PreferencesQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueKey;
    public final String separator;

    /**
     * Items start empty, unlike Firebase's queue, which loads its saved items from preferences.
     */
    public PreferencesQueue(SharedPreferences preferences, String queueKey, String separator) {
        this.preferences = preferences;
        this.queueKey = queueKey;
        this.separator = separator;
    }
}
