// Stand-in for Kotlin's KType as SdkUtils reads it: c() is the classifier.
package kf;

public interface i_2 {
    Object c();
}
