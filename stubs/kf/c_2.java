// Stand-in for Kotlin's KClass as SdkUtils reads it: e() is the simple name.
package kf;

public interface c_2<T> {
    String e();
}
