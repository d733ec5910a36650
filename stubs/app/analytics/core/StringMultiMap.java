// Stand-in for the analytics SDK's header map: several values a key, in insertion order.
package app.analytics.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StringMultiMap<K, V> {
    private final Map<K, List<V>> values = new LinkedHashMap<>();

    public synchronized void add(K key, V value) {
        List<V> list = values.get(key);
        if (list == null) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        list.add(value);
    }

    public synchronized List<Map.Entry<K, V>> entries() {
        List<Map.Entry<K, V>> entries = new ArrayList<>();
        for (Map.Entry<K, List<V>> entry : values.entrySet()) {
            for (V value : entry.getValue()) {
                entries.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), value));
            }
        }
        return entries;
    }
}
