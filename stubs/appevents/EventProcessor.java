// Stand-in for a Facebook app-events processor that CallbackRunnable 18 runs under CrashShield.
package appevents;

public class EventProcessor {
    public int processed;

    public void process() {
        processed++;
    }
}
