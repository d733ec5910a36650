// Stand-in for the analytics SDK's ready callback.
package callbacks;

public interface Callback {
    void onReady();
}
