// Stand-in for Kotlin's lazy(initializer) (LazyKt) as TaskDispatcher kind 3 inlines it.
package app.di;

import kotlin.jvm.functions.Function0;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
