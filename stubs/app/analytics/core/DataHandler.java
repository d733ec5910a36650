// Stand-in for the analytics SDK's handler of one provider value.
package app.analytics.core;

public interface DataHandler {
    void handle(Object value);
}
