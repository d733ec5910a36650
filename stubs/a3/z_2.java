// Stand-in for Lottie's LottieListener (shrunk a3.z_2).
package a3;

public interface z_2 {
    void onResult(Object result);
}
