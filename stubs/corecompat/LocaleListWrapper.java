// Stand-in name for core's LocaleListCompat as g_2 1 uses it (wrap, EMPTY, isEmpty).
package corecompat;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY = new LocaleListWrapper(LocaleList.getEmptyLocaleList());
    public final LocaleList locales;

    private LocaleListWrapper(LocaleList locales) {
        this.locales = locales;
    }

    public static LocaleListWrapper wrap(LocaleList locales) {
        return new LocaleListWrapper(locales);
    }

    public boolean isEmpty() {
        return locales.isEmpty();
    }
}
