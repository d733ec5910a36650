// Stand-in for the analytics SDK's serial executor: d(task) runs tasks one after another off the main thread.
package app.analytics.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e3_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void d(Runnable task) {
        executor.execute(task);
    }
}
