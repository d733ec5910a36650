// Stand-in for Firebase's heartbeat store: the heartbeats recorded so far, in memory.
package cb;

import java.util.ArrayList;
import java.util.List;

public class h_2 {

  private final List<i_2> heartBeats = new ArrayList<>();

  public synchronized void add(i_2 heartBeat) {
    heartBeats.add(heartBeat);
  }

  /** All stored heartbeats. */
  public synchronized List<i_2> c() {
    return new ArrayList<>(heartBeats);
  }

  /** Deletes all stored heartbeats. */
  public synchronized void b() {
    heartBeats.clear();
  }
}
