// Stand-in for the analytics SDK's response body reader.
package app.analytics.core;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseReader {
    Object read(InputStream in) throws IOException;
}
