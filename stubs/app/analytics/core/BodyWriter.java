// Stand-in for the analytics SDK's request body writer.
package app.analytics.core;

import java.io.IOException;
import java.io.OutputStream;

public interface BodyWriter {
    void write(OutputStream out, byte[] data) throws IOException;
}
