// Stand-in for the analytics SDK's file helper: delete a file if it exists.
package app.analytics.core;

import java.io.File;

public final class FileUtils {
    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }
}
