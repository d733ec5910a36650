/*
 * Abstract task base that adds a public integer count to BaseTask.
 */
package app.analytics.core;

public abstract class AbstractFrame extends BaseTask {
    public int count;
}
