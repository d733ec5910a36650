// Stand-in for the Callable that play-services-tasks' Tasks.call runs (TaskDispatcher 17).
package app.tasks;

public interface ResultSupplier {
    Object compute() throws Exception;
}
