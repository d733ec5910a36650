// Stand-in for kotlinx.serialization's SerialDescriptor as SdkUtils reads it: d() the element count, e(i) an element's name.
package wf;

public interface e_2 {
    int d();

    String e(int index);
}
