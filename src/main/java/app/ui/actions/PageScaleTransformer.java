/*
 * ViewPager2 transformer that changes only each page's vertical scale by its position.
 */
package app.ui.actions;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageScaleTransformer implements ViewPager2.PageTransformer {
    public static final PageScaleTransformer instance = new PageScaleTransformer();

    @Override
    public final void transformPage(View page, float f) {
        // Example: position 0 gives 0.99, ±0.5 gives 0.92, ±1 gives 0.85, and ±2 gives 0.71.
        page.setScaleY(((1 - Math.abs(f)) * 0.14f) + 0.85f);
    }
}
