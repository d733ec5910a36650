// Stand-in for Firebase's heartbeat result: one user agent and the dates it was seen.
package cb;

import java.util.List;

public class i_2 {

  private final String userAgent;
  private final List<String> dates;

  public i_2(String userAgent, List<String> dates) {
    this.userAgent = userAgent;
    this.dates = dates;
  }

  public String b() {
    return userAgent;
  }

  public List<String> a() {
    return dates;
  }
}
