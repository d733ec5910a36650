// Stand-in for a shrunk AppLovin audio class (g_2) whose listener holder a_2 forwards a decoder name with g.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public String lastDecoder;

        public static void g(a_2 holder, String decoderName) {
            holder.lastDecoder = decoderName;
        }
    }
}
