// Stand-in for a shrunk AppLovin player control class (d_2): a(view) hides it.
package com.applovin.exoplayer2.ui;

public class d_2 {
    public boolean shown = true;

    public static void a(d_2 control) {
        control.shown = false;
    }
}
