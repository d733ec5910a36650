// Stand-in for an unknown SDK class whose static c() InitTask's default case calls.
package wd;

public class a_2 {

  public Object value;

  public static Object c(a_2 target) {
    return target.value;
  }
}
