// Stand-in for Kotlin's Lazy as the dispatchers' inlined `by lazy` reads it.
package runtime;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
