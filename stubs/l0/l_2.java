// Stand-in for core's TypefaceCompatUtil (shrunk l0.l_2): e(ctx, uri) maps a font file into a buffer.
package l0;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

public final class l_2 {
    private l_2() {
    }

    public static ByteBuffer e(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
