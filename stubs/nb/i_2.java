// Stand-in for a Remote Config internal holder whose value InitTask 3 returns.
package nb;

public class i_2 {

  private volatile Object value;

  public void set(Object value) {
    this.value = value;
  }

  public Object c() {
    return value;
  }
}
