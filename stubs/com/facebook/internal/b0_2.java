// Stand-in for Facebook's Utility (shrunk b0_2): p() current locale.
package com.facebook.internal;

import java.util.Locale;

public final class b0_2 {
    private b0_2() {
    }

    public static Locale p() {
        return Locale.getDefault();
    }
}
