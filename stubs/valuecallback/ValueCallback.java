// Stand-in for an unknown SDK's value callback (TaskDispatcher default).
package valuecallback;

public interface ValueCallback {
    void onValue(Object value);
}
