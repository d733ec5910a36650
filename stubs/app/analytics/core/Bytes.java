// Stand-in for the analytics SDK's byte-array serializer: length, then the bytes.
package app.analytics.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Bytes implements ObjectSerializer<byte[]> {
    @Override
    public void write(OutputStream outputStream, byte[] item) throws IOException {
        DataOutputStream out = new DataOutputStream(outputStream);
        out.writeInt(item.length);
        out.write(item);
        out.flush();
    }

    @Override
    public byte[] read(InputStream inputStream) throws IOException {
        DataInputStream in = new DataInputStream(inputStream);
        byte[] item = new byte[in.readInt()];
        in.readFully(item);
        return item;
    }
}
