// Stand-in for a Facebook app-events processor that g_2 18 runs under CrashShield.
package appevents;

public class EventProcessor {
    public int processed;

    public void process() {
        processed++;
    }
}
