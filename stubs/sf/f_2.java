// Stand-in for kotlinx.coroutines' internal DispatchedContinuation: f the wrapped continuation, h its thread-context state.
package sf;

import kotlin.coroutines.CoroutineContext;
import we.d_2;

public class f_2<T> implements d_2<T> {
    public final d_2<T> f;
    public final Object h;

    public f_2(d_2<T> f, Object h) {
        this.f = f;
        this.h = h;
    }

    @Override
    public CoroutineContext getContext() {
        return f.getContext();
    }

    @Override
    public void d(Object result) {
        // This resumes in place, while kotlinx.coroutines may dispatch first.
        f.d(result);
    }
}
