// Stand-in for a shrunk AppLovin loader class (w_2): a(loader, callback) hands the loader to its callback b_2.
package com.applovin.exoplayer2.l;

public class w_2 {
    public interface b_2 {
        void a(w_2 loader);
    }

    public static void a(w_2 loader, b_2 callback) {
        callback.a(loader);
    }
}
