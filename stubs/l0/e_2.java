// Stand-in for core's TypefaceCompat (shrunk l0.e_2): a.b(ctx, fonts, style) builds the typeface from the first font file.
package l0;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

public final class e_2 {
    public static final e_2 a = new e_2();

    /** Builds the typeface from the first font's file, or null when it cannot be read. */
    public Typeface b(Context context, q0.m_2[] fonts, int style) {
        if (fonts.length == 0 || fonts[0].a == null || fonts[0].a.getPath() == null) {
            return null;
        }
        try {
            // Core picks the best style match and opens it via ContentResolver.
            return Typeface.create(Typeface.createFromFile(new File(fonts[0].a.getPath())), style);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
