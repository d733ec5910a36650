// Stand-in for a shrunk AppLovin player class (a_2): the analytics collector whose release hook b0 the code runs.
package com.applovin.exoplayer2.a;

public class a_2 {
    public boolean released;

    public static void b0(a_2 collector) {
        collector.released = true;
    }
}
