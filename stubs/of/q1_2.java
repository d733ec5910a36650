// Stand-in for kotlinx.coroutines' internal UndispatchedCoroutine: keeps the thread-context state it must put back, d0() puts it back.
package of;

import kotlin.coroutines.CoroutineContext;
import sf.t_2;
import we.d_2;

public abstract class q1_2<T> implements d_2<T> {
    private CoroutineContext savedContext;
    private Object savedState;

    void save(CoroutineContext context, Object state) {
        savedContext = context;
        savedState = state;
    }

    public boolean d0() {
        if (savedContext == null) {
            return false;
        }
        t_2.a(savedContext, savedState);
        savedContext = null;
        savedState = null;
        return true;
    }
}
