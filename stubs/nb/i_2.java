// Stand-in for a Remote Config internal holder whose value InitTask 3 returns; nothing in this app gives it one.
package nb;

public class i_2 {

  public Object c() {
    return null;
  }
}
