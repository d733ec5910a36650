// Shrunk name of Kotlin's StringsKt as SdkUtils calls it: g0(s, prefix, ignoreCase) is startsWith.
package text;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static boolean g0(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
