// Stand-in for a Firebase intent handler that TaskRunner 18 hands an Intent to.
package intents;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
