// Stand-in for an unknown SDK's message handler (TaskRunner 25).
package messages;

import java.util.ArrayList;
import java.util.List;

public class MessageHandler {
    public final List<String> received = new ArrayList<>();

    public static void handleMessage(MessageHandler handler, String message) {
        handler.received.add(message);
    }
}
