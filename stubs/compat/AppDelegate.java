// Stand-in for appcompat 1.6's AppCompatDelegate per-app locale state and its API 33 helpers (CallbackRunnable 1).
package compat;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class AppDelegate {
    public static final Set<WeakReference<AppDelegate>> activeDelegates = new CopyOnWriteArraySet<>();
    public static LocaleListCompat requestedLocales;
    public static volatile boolean localesSynced;

    public abstract Context getContext();

    /** LocaleManager calls (API 33). */
    public static final class LocaleManagerApi {
        private LocaleManagerApi() {
        }

        public static LocaleList getApplicationLocales(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void setApplicationLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    public static final class LocaleListApi {
        private LocaleListApi() {
        }

        public static LocaleList forLanguageTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }
}
