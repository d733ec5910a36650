// Stand-in for an unknown SDK's consumer forwarder (TaskDispatcher default): hands its value to the callback.
package consumers;

import valuecallback.ValueCallback;

public class ConsumerForwarder {
    public Object value;

    public static void deliver(ConsumerForwarder forwarder, ValueCallback callback) {
        callback.onValue(forwarder.value);
    }
}
