/*
 * Task that keeps only the files from its list that still exist and collects their absolute paths
 * in list order. It passes these paths to the queue's files callback when that callback is set.
 */
package app.analytics.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExistingFilesTask extends Task<Void> {
    public final TaskQueue queue;
    public final List files;

    public ExistingFilesTask(TaskQueue queue, List files) {
        this.queue = queue;
        this.files = files;
    }

    @Override
    public final void execute() throws Exception {
        this.files.size();
        List<String> fileNames = new ArrayList();

        for (Iterator iterator = this.files.iterator(); iterator.hasNext(); ) {
            // The list is raw, so each element must be a File or this cast fails.
            File file = (File) iterator.next();
            if (file.exists()) {
                fileNames.add(file.getAbsolutePath());
            }
        }

        FilesCallback callback = this.queue.callback;
        // Without a callback the paths are dropped; with one, an empty list is still delivered.
        if (callback != null) {
            callback.onFiles(fileNames);
        }

    }
}
