// Stand-in for emoji2's flatbuffer MetadataList (shrunk b1.b_2): the raw metadata bytes.
package b1;

import java.nio.ByteBuffer;

public final class b_2 {
    public final ByteBuffer buffer;

    public b_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
