// Stand-in for a shrunk AppLovin video class (n_2) whose listener holder a_2 forwards video size (h), decoder name (f) and errors (a).
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        public o_2 lastSize;
        public String lastDecoder;
        public Exception lastError;

        public static void h(a_2 holder, o_2 size) {
            holder.lastSize = size;
        }

        public static void f(a_2 holder, String decoderName) {
            holder.lastDecoder = decoderName;
        }

        public static void a(a_2 holder, Exception error) {
            holder.lastError = error;
        }
    }
}
