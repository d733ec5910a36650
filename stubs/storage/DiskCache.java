// Stand-in for the analytics SDK's one-object file: the format version, then the object in the serializer that the factory gives for that version.
package storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.analytics.core.LoaderFactory;
import app.analytics.core.ObjectSerializer;

public final class DiskCache {
    public final File file;
    public final String name;
    public final int version;
    public final LoaderFactory factory;

    public DiskCache(File file, String name, int version, LoaderFactory factory) {
        this.file = file;
        this.name = name;
        this.version = version;
        this.factory = factory;
    }

    public synchronized void write(Object value) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(version);
            ((ObjectSerializer) factory.create(version)).write(out, value);
            out.flush();
        }
    }

    public synchronized Object read() throws IOException {
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int stored = in.readInt();
            return ((ObjectSerializer) factory.create(stored)).read(in);
        }
    }
}
