// Stand-in for an unknown SDK's value holder handed to InitTask 4.
package se;

public class f_2 {

  public Object value;
}
