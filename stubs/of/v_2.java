// Stand-in for kotlinx.coroutines' internal CoroutineContextKt: b() hands back an undispatched coroutine that must restore the thread context, else null.
package of;

import kotlin.coroutines.CoroutineContext;
import we.d_2;

public final class v_2 {
    private v_2() {
    }

    public static q1_2<?> b(d_2<?> continuation, CoroutineContext context, Object oldState) {
        // This checks only this frame, while kotlinx.coroutines walks caller frames too.
        if (!(continuation instanceof q1_2)) {
            return null;
        }
        q1_2<?> coroutine = (q1_2<?>) continuation;
        coroutine.save(context, oldState);
        return coroutine;
    }
}
