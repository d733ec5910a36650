// Stand-in for a Firebase task runner whose executor CallbackRunnable 23 submits to.
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public int runs;
}
