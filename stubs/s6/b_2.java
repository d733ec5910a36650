// Stand-in for Facebook's CodelessManager (shrunk s6.b_2): g indexing enabled, d the indexer, e the device session id, h the checking flag.
package s6;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    public static final AtomicBoolean g = new AtomicBoolean(false);
    public static f_2 d;
    public static String e;
    public static volatile boolean h;

    private b_2() {
    }

    /** The device session id, made on first use. */
    public static synchronized String b() {
        if (e == null) {
            e = UUID.randomUUID().toString();
        }
        return e;
    }
}
