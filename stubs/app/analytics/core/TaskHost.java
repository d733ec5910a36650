// Stand-in for the analytics SDK's owner of the file watcher (a TaskQueue).
package app.analytics.core;

public interface TaskHost {
}
