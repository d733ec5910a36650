/*
 * DataInputStream whose close does nothing, so closing it leaves the wrapped stream open.
 */
package app.analytics.core;

import java.io.DataInputStream;
import java.io.InputStream;

public final class BlockDataInputStream extends DataInputStream
{
    public BlockDataInputStream(final InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final void close() {
    }
}
