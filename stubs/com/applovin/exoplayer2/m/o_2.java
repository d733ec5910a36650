// Stand-in for a shrunk AppLovin video size class (o_2): width and height.
package com.applovin.exoplayer2.m;

public class o_2 {
    public final int a;
    public final int b;

    public o_2(int width, int height) {
        a = width;
        b = height;
    }
}
