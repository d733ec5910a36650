// Stand-in for a shrunk AppLovin player class (i_2): a video surface whose release hook a the code runs.
package com.applovin.exoplayer2.m.a;

public class i_2 {
    public boolean released;

    public static void a(i_2 surface) {
        surface.released = true;
    }
}
