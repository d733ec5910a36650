// Stand-in for the image library's private byte-buffer helpers (array view) that transcode/GifDrawableBytesTranscoder inlines.
package a6;

public final class a_2 {
    /** A view of a backing array: offset a, limit b, data c. */
    public static final class b_2 {
        public final int a;
        public final int b;
        public final byte[] c;

        public b_2(byte[] data, int offset, int limit) {
            this.c = data;
            this.a = offset;
            this.b = limit;
        }
    }
}
