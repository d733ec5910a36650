/*
 * Reads a fixed-size breadcrumb file into a buffer and lists its entries as Breadcrumb objects.
 * The file starts with the four magic chars as UTF-16, then a short slot index and a wrapped flag
 * byte, then the slot data. The file constructor checks the length, a full read, the magic and the
 * index range, and sets buffer to null on any failure, which getBreadcrumbs and toString then
 * treat as empty. When the wrapped flag is set, entries are returned oldest first: slots from
 * count to 206, then 0 to count-1.
 */
package app.analytics.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BreadcrumbStore {
    public static final char[] MAGIC;
    public static final String MAGIC_STRING;
    public static final int FILE_SIZE;
    /**
     * The magic takes 8 bytes (4 chars of 2 bytes), so the index short sits at 8, the wrapped byte
     * at 10 and slot data starts at 11.
     */
    public static final int INDEX_OFFSET;
    public static final int WRAPPED_OFFSET;
    public static final int DATA_OFFSET;

    public ByteBuffer buffer;
    /**
     * Slot index from the header: with full false it is the number of stored entries, with full
     * true the slot where the oldest entry starts.
     */
    public short count;
    public boolean full;

    static {
         MAGIC = new char[] { 'F', 'C', 'B', 'M' };
         MAGIC_STRING = new String(BreadcrumbStore.MAGIC);
         // Header followed by 207 slots of 512 bytes each.
         FILE_SIZE = BreadcrumbStore.MAGIC.length * 2 + 2 + 1 + 105984;
         INDEX_OFFSET = BreadcrumbStore.MAGIC.length * 2;
         WRAPPED_OFFSET = BreadcrumbStore.INDEX_OFFSET + 2;
         DATA_OFFSET = BreadcrumbStore.WRAPPED_OFFSET + 1;
    }

    /**
     * Empty store on a direct buffer with only the magic written at its start; count and full keep
     * their defaults.
     */
    public BreadcrumbStore() {
        (this.buffer = ByteBuffer.allocateDirect(BreadcrumbStore.FILE_SIZE)).asCharBuffer().put(BreadcrumbStore.MAGIC);
    }

    public BreadcrumbStore(final File file) {
        file.getAbsolutePath();
        this.buffer = ByteBuffer.allocate(BreadcrumbStore.FILE_SIZE);
        // Only a file of exactly FILE_SIZE bytes (8 + 2 + 1 + 105984 = 105995) is accepted.
        if (file.length() != this.buffer.capacity()) {
            file.length();
            this.buffer.capacity();
            this.buffer = null;
            return;
        }
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException ignored) {
            this.buffer = null;
            return;
        }
        final FileChannel channel = fileInputStream.getChannel();
        int read = 0;
        try {
            // A single read call; a short read or an IOException leaves read below capacity, which
            // is rejected below.
            read = channel.read(this.buffer);
        } catch (IOException ignored) {
        }
        IoUtil.closeQuietly(channel);
        IoUtil.closeQuietly(fileInputStream);
        if (read != this.buffer.capacity()) {
            this.buffer.capacity();
            this.buffer = null;
            return;
        }
        ((Buffer) this.buffer).position(0);
        // Compares the first 4 chars (8 bytes) with MAGIC_STRING.
        if (!((Buffer) this.buffer.asCharBuffer()).limit(4).toString().equals(BreadcrumbStore.MAGIC_STRING)) {
            this.buffer = null;
            return;
        }
        this.count = this.buffer.getShort(BreadcrumbStore.INDEX_OFFSET);
        // The index must lie within 0..206; anything else discards the buffer.
        if (this.count >= 0 && this.count < 207) {
            this.full = (this.buffer.get(BreadcrumbStore.WRAPPED_OFFSET) == 1);
            return;
        }
        this.buffer = null;
    }

    @Override
    public final synchronized String toString() {
        // Reports 207 when wrapped, otherwise count, and 0 when the file was rejected.
        final short n = (this.buffer == null) ? 0 : (this.full ? 207 : this.count);
        final StringBuilder sb = new StringBuilder();
        sb.append("Total number of breadcrumbs: " + n + "\n");
        final Iterator<Breadcrumb> iterator = this.getBreadcrumbs().iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next().toString());
        }
        return sb.toString();
    }

    public final List<Breadcrumb> getBreadcrumbs() {
        final ArrayList list = new ArrayList();
        if (this.buffer == null) {
            return list;
        }
        if (this.full) {
            // Example: count 5 and full gives slots 5..206 followed by 0..4, all 207 entries in
            // order.
            for (int i = this.count; i < 207; ++i) {
                list.add(this.readBreadcrumb(i));
            }
        }
        for (int j = 0; j < this.count; ++j) {
            list.add(this.readBreadcrumb(j));
        }
        return list;
    }

    /**
     * Slot i starts at 11 + i*512, e.g. slot 2 at 1035; it holds an 8-byte timestamp, a 4-byte
     * char count, then that many UTF-16 chars. Moves the shared buffer position and needs a
     * non-null buffer.
     */
    public final Breadcrumb readBreadcrumb(final int i) {
        ((Buffer) this.buffer).position(i * 512 + BreadcrumbStore.DATA_OFFSET);
        final long long1 = this.buffer.getLong();
        final int int1 = this.buffer.getInt();
        // The char view begins right after the 12 bytes just read, so limit(int1) covers exactly
        // the message chars.
        return new Breadcrumb(((Buffer) this.buffer.asCharBuffer()).limit(int1).toString(), long1);
    }
}
