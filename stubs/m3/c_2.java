// Stand-in for Lottie's Logger (shrunk m3.c_2): c(message, error) warns.
package m3;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void c(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
