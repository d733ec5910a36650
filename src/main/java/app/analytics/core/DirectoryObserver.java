/*
 * Watches one directory and reacts only when a file there has been written and closed. For such a
 * file, it looks for a file of the same name in the current session's directory. If that file
 * exists, it queues an ExistingFilesTask for it on the listener, which must be a TaskQueue.
 */
package app.analytics.core;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import text.Strings;

public final class DirectoryObserver extends FileObserver {
    public String path;
    public TaskHost listener;

    public DirectoryObserver(String path, TaskHost listener) {
        super(path);
        this.path = path;
        this.listener = listener;
    }

    public DirectoryObserver(File file, TaskHost listener) {
        super(file);
        this.path = file.getAbsolutePath();
        this.listener = listener;
    }

    @Override
    public final void onEvent(int event, @Nullable String filename) {
        // Events that arrive without a file name are ignored.
        if (filename != null) {
            //get rid of all but completed writes (8 is FileObserver.CLOSE_WRITE)
            boolean completedWrite = (event & CLOSE_WRITE) != 0;
            if (completedWrite) {
                Strings.appendAll(new StringBuilder(), this.path, "/", filename, " is written and closed\n");
                //The file may be gone already. In the case that it is, then we should return
                TaskQueue queue = (TaskQueue)this.listener;
                String sessionId = SessionIds.current();
                // The name is resolved against the current session's directory, not against the
                // watched path, so both must hold the same file names.
                File file = new File(Strings.join(Strings.directoryFor(sessionId), File.separator, filename));
                if (file.exists()) {
                    List<File> fileList = Arrays.asList(file);
                    if (fileList != null && fileList.size() != 0) {
                        queue.enqueue(new ExistingFilesTask(queue, fileList));
                    }

                }
            }
        }
    }

}
