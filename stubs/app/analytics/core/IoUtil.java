// Stand-in for the analytics SDK's stream helpers: close a stream, ignoring a failure to close.
package app.analytics.core;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
