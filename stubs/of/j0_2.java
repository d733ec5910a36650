// Stand-in for kotlinx.coroutines' internal DispatchedTask: h() takes the state, e(state) its failure or null, f(state) its value.
package of;

public abstract class j0_2<T> {
    public abstract Object h();

    public Throwable e(Object state) {
        // kotlinx.coroutines takes the failure from CompletedExceptionally, not from a bare
        // Throwable.
        return state instanceof Throwable ? (Throwable) state : null;
    }

    @SuppressWarnings("unchecked")
    public T f(Object state) {
        return (T) state;
    }
}
