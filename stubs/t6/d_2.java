// Shrunk name of Kotlin's ResultKt as SdkUtils calls it: h(e) is createFailure(e), a failed Result value (internal to the stdlib, so Kotlin code can't call it itself).
package t6;

import kotlin.ResultKt;

public final class d_2 {
    private d_2() {
    }

    public static Object h(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
