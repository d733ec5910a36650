// Stand-in for kotlinx.coroutines' internal ThreadContextKt: c() installs a continuation's thread-context state and returns the previous one, a() puts it back; a_5 marks "no state".
package sf;

import kotlin.coroutines.CoroutineContext;

public final class t_2 {
    public static final Object a_5 = new Object();
    private static final ThreadLocal<Object> current = new ThreadLocal<>();

    private t_2() {
    }

    public static Object c(CoroutineContext context, Object countOrElement) {
        // The context is ignored here, while kotlinx.coroutines updates each ThreadContextElement
        // it holds.
        Object old = current.get();
        current.set(countOrElement);
        return old == null ? a_5 : old;
    }

    public static void a(CoroutineContext context, Object oldState) {
        if (oldState == a_5) {
            current.remove();
        } else {
            current.set(oldState);
        }
    }
}
