// Stand-in for the analytics SDK's serializer factory by format version; create and createLoader are one (implement either).
package app.analytics.core;

public interface LoaderFactory<T> {
    default ObjectSerializer<T> create(int version) {
        return createLoader(version);
    }

    default ObjectSerializer<T> createLoader(int version) {
        return create(version);
    }
}
