/*
 * A payload stored on disk under a random UUID name, plus the serializer and disk cache used to
 * persist it. createFileBlock opens a DiskCache in the app's files directory, whose loader factory
 * builds a SenderBlockSerializer for a given length width. The serializer writes a length prefix
 * (a short when the width is 1, an int otherwise), the payload bytes and a trailing zero short,
 * and read reverses that layout.
 */
package app.analytics.core;

import storage.DiskCache;
import agent.AgentContext;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class SenderBlock {
    public String blockName;
    public byte[] payload;

    /**
     * Empty block that read fills with a payload; blockName stays null for read blocks.
     */
    public SenderBlock() {
        this.blockName = null;
        this.payload = null;
    }

    public SenderBlock(final byte[] payload) {
        this.blockName = null;
        this.payload = null;
        // Each new block gets a random UUID as its name.
        this.blockName = UUID.randomUUID().toString();
        this.payload = payload;
    }

    public static String fileNameFor(final String file) {
        return ".yflurrydatasenderblock." + file;
    }

    public static DiskCache createFileBlock(final String file) {
        final File fileStreamPath = AgentContext.context.getFileStreamPath(fileNameFor(file));
        final LoaderFactory<SenderBlock> loaderFactory = new LoaderFactory<SenderBlock>() {
            @Override
            public final ObjectSerializer<SenderBlock> create(final int n) {
                return new SenderBlockSerializer(n);
            }
        };
        // The cache is given the same prefix as fileNameFor and a factory so it can build a
        // serializer for each length width it needs.
        return new DiskCache(fileStreamPath, ".yflurrydatasenderblock.", 2, loaderFactory);
    }

    public static final class SenderBlockSerializer implements ObjectSerializer
    {
        public int lengthWidth;

        public SenderBlockSerializer(final int lengthWidth) {
            this.lengthWidth = lengthWidth;
        }

        @Override
        public final void write(final OutputStream outputStream, final Object o) throws IOException {
            final SenderBlock senderBlock = (SenderBlock)o;
            if (senderBlock != null) {
                // Writes through a wrapper whose close does nothing; flush pushes the bytes out
                // while leaving the caller's stream open.
                final BlockDataOutputStream out = new BlockDataOutputStream(outputStream);
                final int length = senderBlock.payload.length;
                // Width 1 uses a 2-byte length and any other width a 4-byte one; e.g. a 300-byte
                // payload takes 2 + 300 + 2 = 304 bytes with width 1.
                if (this.lengthWidth == 1) {
                    out.writeShort(length);
                }
                else {
                    out.writeInt(length);
                }
                out.write(senderBlock.payload);
                out.writeShort(0);
                out.flush();
            }
        }

        @Override
        public final Object read(final InputStream in) throws IOException {
            final DataInputStream blockDataInputStream = new BlockDataInputStream(in);
            final SenderBlock senderBlock = new SenderBlock();
            int n;
            if (this.lengthWidth == 1) {
                n = blockDataInputStream.readShort();
            }
            else {
                n = blockDataInputStream.readInt();
            }
            // A zero length means no block: null is returned before reading any payload or
            // trailer.
            if (n == 0) {
                return null;
            }
            senderBlock.payload = new byte[n];
            blockDataInputStream.readFully(senderBlock.payload);
            // Consumes the two-byte trailer that write appends, so the stream lines up with the
            // next record.
            blockDataInputStream.readUnsignedShort();
            return senderBlock;
        }
    }
}
