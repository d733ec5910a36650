// Stand-in for Kotlin's Lazy as TaskDispatcher kind 3's inlined `by lazy` reads it.
package app.di;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
