package app.analytics.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serializes and deserializes a given type into a stream.
 *
 * @param <ObjectType> The type to be serialized. The implementing class is responsible for
 *                    knowing how to handle it.
 */
public interface ObjectSerializer<ObjectType> {
    /**
     * Writes an object of ObjectType to an output stream.
     *
     * @param outputStream The data stream.
     * @param item      the object to write to the steam.
     */
    void write(OutputStream outputStream, ObjectType item) throws IOException;

    /**
     * Called to deserialize an object of the given type from the data stream provided.
     *
     * @param inputStream The input stream holding the serialized data.
     * @return the deserialized object.
     */
    ObjectType read(InputStream inputStream) throws IOException;

}
