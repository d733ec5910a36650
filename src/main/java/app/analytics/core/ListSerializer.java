/*
 * Writes a list as an int count followed by each item, and reads it back in the same order. Each
 * item is written and read by the item serializer on the same underlying stream. The wrapper
 * streams ignore close, so the caller's stream stays open.
 */
package app.analytics.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ListSerializer<T> implements ObjectSerializer<List<T>> {
    public ObjectSerializer<T> itemSerializer;

    public ListSerializer(ObjectSerializer<T> itemSerializer) {
        this.itemSerializer = itemSerializer;
    }

    public final void write(OutputStream out, List<T> items) throws IOException {
        ListOutputStream listOut = new ListOutputStream(out);
        int size = 0;
        // A null list is written as count 0 and therefore reads back as an empty list, not null.
        if (items != null) {
            size = items.size();
        }

        listOut.writeInt(size);

        for(int i = 0; i < size; ++i) {
            T value = items.get(i);
            // Items go straight to the underlying stream right after the count, so the layout is
            // the count and then the items.
            this.itemSerializer.write(out, value);
        }

        listOut.flush();
    }

    @Override
    public final List<T> read(InputStream in) throws IOException {
        ListInputStream listIn = new ListInputStream(in);
        // A negative count makes the ArrayList constructor throw IllegalArgumentException.
        int size = listIn.readInt();
        List<T> items = new ArrayList(size);

        for(int i = 0; i < size; ++i) {
            T value = this.itemSerializer.read(in);
            // A null item fails the whole read with an IOException instead of returning a partial
            // list.
            if (value == null) {
                throw new IOException("Missing record.");
            }

            items.add(value);
        }

        return items;
    }

    public static final class ListInputStream extends DataInputStream {

        public ListInputStream(InputStream in) {
            super(in);
        }

        @Override
        public final void close() {
        }
    }

    public static final class ListOutputStream extends DataOutputStream {

        public ListOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public final void close() {
        }
    }
}
