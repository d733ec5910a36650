/*
 * Holds source and target class pairs with their transcoders and answers which target classes a
 * source class can reach within a requested type.
 */
package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TranscoderRegistry {
    public final ArrayList transcoderEntries = new ArrayList();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> sourceClass, @NonNull Class<R> targetClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }
    }

    /**
     * Returns just cls2 when cls already is one, with no lookup; otherwise it lists each matching
     * entry's target once, in registration order. For example, cls Bitmap and cls2 Drawable fail
     * the first test, then an entry from Bitmap to BitmapDrawable adds BitmapDrawable. With no
     * match the list is empty, never null.
     */
    @NonNull
    public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> cls, @NonNull Class<R> cls2) {
        ArrayList<Class<R>> arrayList;
        arrayList = new ArrayList<>();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.transcoderEntries.iterator();
            while (it.hasNext()) {
                TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
                if (transcoderEntry.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(transcoderEntry.targetClass) && !arrayList.contains(transcoderEntry.targetClass)) {
                    arrayList.add(transcoderEntry.targetClass);
                }
            }
        }
        return arrayList;
    }
}
