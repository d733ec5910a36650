// Stand-in for appcompat's package-private TooltipCompatHandler (shrunk f1_2): c(fromTouch) shows the tooltip, a() hides it.
package androidx.appcompat.widget;

import android.view.View;

public class f1_2 {
    public final View anchor;
    public final CharSequence tooltipText;
    public boolean showing;

    public f1_2(View anchor, CharSequence tooltipText) {
        this.anchor = anchor;
        this.tooltipText = tooltipText;
    }

    /**
     * Unlike appcompat, shows no popup; only notes the anchor's attachment.
     */
    public void c(boolean fromTouch) {
        showing = anchor.isAttachedToWindow();
    }

    public void a() {
        showing = false;
    }
}
