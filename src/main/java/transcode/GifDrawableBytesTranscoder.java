/*
 * Produces a byte resource holding the encoded GIF data behind a GifDrawable, read through a
 * read-only view of its buffer so the drawable's own buffer position and contents are left alone.
 */
package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    @Nullable
    public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource, @NonNull Options options) {
        byte[] bArr;
        ByteBuffer asReadOnlyBuffer = resource.get().getBuffer().asReadOnlyBuffer();
        a6.a_2.b_2 arrayWrapper = null;
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            arrayWrapper = new a6.a_2.b_2(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
        }
        if (arrayWrapper != null && arrayWrapper.a == 0 && arrayWrapper.b == arrayWrapper.c.length) {
            bArr = asReadOnlyBuffer.array();
        } else {
            // Copying from a second read-only view rewound to 0 gives a new array of exactly
            // limit() bytes; for example a buffer with limit 2048 yields a 2048-byte array
            // whatever its current position.
            ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
            bArr = new byte[asReadOnlyBuffer2.limit()];
            ((Buffer) asReadOnlyBuffer2).position(0);
            asReadOnlyBuffer2.get(bArr);
        }
        return new com.bumptech.glide.load.resource.bytes.BytesResource(bArr);
    }
}
