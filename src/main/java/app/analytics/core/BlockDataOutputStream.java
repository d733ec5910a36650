/*
 * DataOutputStream whose close does nothing, so closing it leaves the wrapped stream open.
 */
package app.analytics.core;

import java.io.DataOutputStream;
import java.io.OutputStream;

public final class BlockDataOutputStream extends DataOutputStream
{
    public BlockDataOutputStream(final OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void close() {
    }
}
