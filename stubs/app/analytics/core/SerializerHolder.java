// Stand-in for the analytics SDK's holder of one serializer.
package app.analytics.core;

public final class SerializerHolder<T> {
    public final ObjectSerializer<T> objectSerializer;

    public SerializerHolder(ObjectSerializer<T> objectSerializer) {
        this.objectSerializer = objectSerializer;
    }
}
