/*
 * Wraps CRC32 as a MessageDigest named "CRC", so digest() returns the 32-bit checksum as four
 * big-endian bytes and reset clears it.
 */
package app.analytics.core;

import java.security.MessageDigest;
import java.util.zip.CRC32;

public final class Crc32Digest extends MessageDigest {
    public CRC32 crc;

    public Crc32Digest() {
        super("CRC");
        this.crc = new CRC32();
    }

    @Override
    public final void engineUpdate(final byte b) {
        this.crc.update(b);
    }

    @Override
    public final void engineUpdate(final byte[] b, final int off, final int len) {
        this.crc.update(b, off, len);
    }

    @Override
    public final byte[] engineDigest() {
        final long value = this.crc.getValue();
        // Example: a value of 0x1A2B3C4D gives the bytes 1A, 2B, 3C, 4D.
        return new byte[] { (byte)((0xFF000000L & value) >> 24), (byte)((0xFF0000L & value) >> 16), (byte)((0xFF00L & value) >> 8), (byte)((value & 0xFFL) >> 0) };
    }

    @Override
    public final void engineReset() {
        this.crc.reset();
    }
}
