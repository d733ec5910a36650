package app.analytics.core;

import androidx.annotation.Nullable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * EncryptedRecord represents data stored on disk that may optionally be encrypted, together
 * with the IV used to encrypt it (if encryption was used).
 */
public final class EncryptedRecord {
    @Nullable
    public final byte[] iv;
    @Nullable
    public final byte[] payload;
    public final boolean encrypted;
    public final int algorithmId;

    /**
     * @param payload Binary data, encrypted or not.
     * @param iv  Encryption IV.
     * @param encrypted true if the data stored is encrypted.
     * @param algorithmId id of the encryption algorithm.
     */
    public EncryptedRecord(@Nullable byte[] payload, @Nullable byte[] iv, boolean encrypted, int algorithmId) {
        this.iv = iv;
        this.payload = payload;
        this.encrypted = encrypted;
        this.algorithmId = algorithmId;
    }

    /**
     * Object serializer/deserializer.
     */
    public static final class RecordSerializer implements ObjectSerializer<EncryptedRecord> {
        @Override
        public final void write(OutputStream out, EncryptedRecord item) throws IOException {
            // A null item writes no bytes at all, not even the flag, so nothing marks its place in
            // the stream.
            if (item != null) {
                // The wrapper's close does nothing, so the caller's stream stays open; the flush
                // below pushes the record through.
                RecordOutputStream recordOutputStream = new RecordOutputStream(out);
                recordOutputStream.writeBoolean(item.encrypted);
                if (item.iv == null) {
                    // A length of 0 stands for a missing IV; read turns it back into null, so null
                    // and an empty array come back the same.
                    recordOutputStream.writeInt(0);
                } else {
                    recordOutputStream.writeInt(item.iv.length);
                    recordOutputStream.write(item.iv);
                }

                if (item.payload == null) {
                    recordOutputStream.writeInt(0);
                } else {
                    recordOutputStream.writeInt(item.payload.length);
                    recordOutputStream.write(item.payload);
                }
                // Field order is flag, IV length, IV, payload length, payload, algorithm id, and
                // read follows it exactly. With a 16-byte IV and a 32-byte payload a record takes
                // 1+4+16+4+32+4 = 61 bytes.
                recordOutputStream.writeInt(item.algorithmId);
                recordOutputStream.flush();
            }
        }

        @Override
        public final EncryptedRecord read(InputStream in) throws IOException {
            RecordInputStream recordInputStream = new RecordInputStream(in);
            boolean encrypted = recordInputStream.readBoolean();
            int size = 0;
            byte[] iv = null;
            size = recordInputStream.readInt();
            // Only a positive length allocates; zero or a negative length leaves the field null.
            if (size > 0) {
                //there is an IV
                iv = new byte[size];
                recordInputStream.readFully(iv, 0, size);
            }
            byte[] payload = null;
            size = recordInputStream.readInt();
            if (size > 0) {
                // there is a payload
                payload = new byte[size];
                recordInputStream.readFully(payload, 0, size);
            }
            int algorithmId = recordInputStream.readInt();
            return new EncryptedRecord(payload, iv, encrypted, algorithmId);
        }

        //Don't close the wrapped stream. Closing here would close the stream on the
        //caller side.
        public static final class RecordInputStream extends DataInputStream {
            //A stream we can put on top of the passed in stream to read the data
            public RecordInputStream(InputStream inputStream) {
                super(inputStream);
            }

            @Override
            public final void close() {
            }
        }

        public static final class RecordOutputStream extends DataOutputStream {

            public RecordOutputStream(OutputStream outputStream) {
                super(outputStream);
            }

            @Override
            public final void close() {
            }
        }
    }
}
