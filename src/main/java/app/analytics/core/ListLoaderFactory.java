/*
 * Builds a new ListSerializer of Payload items on each call and ignores the int argument.
 */
package app.analytics.core;

import java.util.List;

public final class ListLoaderFactory implements LoaderFactory<List<Payload>> {
    @Override
    public final ObjectSerializer<List<Payload>> createLoader(int i) {
        return new ListSerializer<>(new Payload.PayloadBuilder());
    }
}
