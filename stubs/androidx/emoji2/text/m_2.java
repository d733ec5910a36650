// Stand-in for emoji2's MetadataListReader (shrunk m_2): a(buffer) reads the metadata list.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

public final class m_2 {
    private m_2() {
    }

    public static b1.b_2 a(ByteBuffer buffer) {
        return new b1.b_2(buffer.duplicate());
    }
}
