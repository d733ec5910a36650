// Stand-in for Firebase's heartbeat store: nothing in this app records a heartbeat, so there are none to read or delete.
package cb;

import java.util.ArrayList;
import java.util.List;

public class h_2 {

  /** All stored heartbeats. */
  public synchronized List<i_2> c() {
    return new ArrayList<>();
  }

  /** Deletes all stored heartbeats. */
  public synchronized void b() {
  }
}
