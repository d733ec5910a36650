// Stand-in for the analytics SDK's deferred action that DelegatingFrame runs.
package app.analytics.core;

public interface Action {
    void perform();
}
