// Stand-in for a shrunk AppLovin player view class (f_2): b() and u(view) hide its controls.
package com.applovin.exoplayer2.ui;

public class f_2 {
    public boolean controlsShown = true;

    public void b() {
        controlsShown = false;
    }

    public static void u(f_2 view) {
        view.b();
    }
}
