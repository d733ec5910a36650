// Stand-in for emoji2's MetadataRepo (shrunk n_2): the typeface and its metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

public final class n_2 {
    public final Typeface typeface;
    public final b1.b_2 metadata;

    public n_2(Typeface typeface, b1.b_2 metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
