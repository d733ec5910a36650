// Stand-in for the analytics SDK's task base: a Runnable with a state that subclasses move on.
package app.analytics.core;

public abstract class BaseTask implements Runnable {
    public int state;
}
