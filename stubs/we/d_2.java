// Stand-in for Kotlin's Continuation as SdkUtils calls it: d(result) resumes with a value or a failed Result.
package we;

import kotlin.coroutines.CoroutineContext;

public interface d_2<T> {
    CoroutineContext getContext();

    void d(Object result);
}
