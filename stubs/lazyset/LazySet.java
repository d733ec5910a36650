// Stand-in for Firebase components' LazySet: providers queue until values exist.
package lazyset;

import inject.ValueProvider;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet {
    public volatile Set<Object> values;
    public final Set<ValueProvider> providers = ConcurrentHashMap.newKeySet();
}
