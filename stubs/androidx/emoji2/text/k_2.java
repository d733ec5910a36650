// Stand-in for emoji2's FontRequestEmojiCompatConfig (shrunk k_2): a_2 its FontProviderHelper, b_2 its metadata loader.
package androidx.emoji2.text;

import android.content.Context;

public final class k_2 {
    private k_2() {
    }

    /** Font provider helper; fetches the font from the provider in the real library. */
    public static class a_2 {
    }

    /** Metadata loader: d() fetches the font info, h the callback, d the lock, b() cleans up, c() starts loading. */
    public static class b_2 {
        public final Context a_5;
        public final a_2 c;
        public final Object d = new Object();
        public e_2.h_2 h;
        public q0.m_2 font;

        public b_2(Context context, a_2 fontProvider, q0.m_2 font) {
            this.a_5 = context.getApplicationContext();
            this.c = fontProvider;
            this.font = font;
        }

        /** The font to load; a missing font is result code 1 (not found). */
        public q0.m_2 d() {
            return font == null ? new q0.m_2(null, 1) : font;
        }

        /**
         * Only drops the callback; emoji2's clean-up also unregisters its content observer and
         * releases its handler and thread pool.
         */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }

        public void c() {
            new app.core.ActionRunnable(this, 5).run();
        }
    }
}
