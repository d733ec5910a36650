// Stand-in for an unknown SDK's result forwarder (TaskDispatcher 28).
package results;

import java.io.Serializable;

public class ResultForwarder {
    public Serializable last;

    public static void deliver(ResultForwarder forwarder, Serializable result) {
        forwarder.last = result;
    }
}
