// Stand-in for the analytics SDK's callback that gets the paths of written files.
package app.analytics.core;

import java.util.List;

public interface FilesCallback {
    void onFiles(List<String> paths);
}
