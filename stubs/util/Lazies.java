// Stand-in for Kotlin's lazy(initializer) (LazyKt) as g_2 kind 16 inlines it.
package util;

import kotlin.jvm.functions.Function0;

import runtime.LazyValue;

public final class Lazies {
    private Lazies() {
    }

    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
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
