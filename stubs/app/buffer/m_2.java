// Stand-in for kotlinx.serialization's CachedNames: a descriptor that keeps its own set of element names, a().
package app.buffer;

import java.util.Set;

public interface m_2 {
    Set<String> a();
}
