// Stand-in for an unknown SDK's helper called by InitTask 4: reads the holder's value.
package hd;

public final class g_2 {

  public static Object a(se.f_2 holder) {
    return holder.value;
  }
}
