// Stand-in for the analytics SDK's queued payload id; PayloadBuilder (de)serializes one.
package app.analytics.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Payload {
    public final String id;

    public Payload(String id) {
        this.id = id;
    }

    public static final class PayloadBuilder implements ObjectSerializer<Payload> {
        @Override
        public void write(OutputStream outputStream, Payload item) throws IOException {
            DataOutputStream out = new DataOutputStream(outputStream);
            out.writeUTF(item.id);
            out.flush();
        }

        @Override
        public Payload read(InputStream inputStream) throws IOException {
            return new Payload(new DataInputStream(inputStream).readUTF());
        }
    }
}
