// Stand-in for appcompat 1.6's AppLocalesStorageHelper.readLocales: the locale tags stored for this app, or "".
package compat;

import android.content.Context;

public final class LocalesStorage {
    private LocalesStorage() {
    }

    public static String read(Context context) {
        // Reads shared preferences here, unlike appcompat, which parses its own XML record file.
        return context.getSharedPreferences("androidx.appcompat.app.AppLocales", Context.MODE_PRIVATE)
                .getString("application_locales", "");
    }
}
