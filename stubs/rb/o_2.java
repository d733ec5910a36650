// Stand-in for Gson's internal ObjectConstructor as SdkUtils implements it: c() constructs a new instance.
package rb;

public interface o_2 {
    Object c();
}
