// Stand-in for Firebase's heartbeat controller: holds the store that InitTask 2 reads.
package cb;

import java.util.function.Supplier;

public class d_2 {

  public final Supplier<h_2> a;

  public d_2(Supplier<h_2> storage) {
    this.a = storage;
  }
}
