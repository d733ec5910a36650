package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import options.Options;

import engine.Resource;

/**
 * Converts a resource of type Z into type R. A null result means no conversion was produced.
 */
public interface ResourceTranscoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> resource, @NonNull Options options);
}
