/*
 * onClick acts only when kind is 7 and does nothing for any other value. For 7 it logs
 * click_tutorial_electric, then passes showDialog a newly created GuidelineElectricDialog with the
 * tag GuidelineElectricDialog, so each click builds its own dialog object.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.GuidelineElectricDialog;
import app.ui.helpers.FragmentExtensionsKt;

/**
 * Click listener of a screen's view, chosen by kind. 7: the electric screen's tutorial icon shows
 * the electric guideline again, with no follow-up action.
 */
public final class FragmentClickListener implements View.OnClickListener {
    // Which action onClick() performs.
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 7) {
            FragmentExtensionsKt.logEvent(fragment, "click_tutorial_electric", null);
            FragmentExtensionsKt.showDialog(fragment, new GuidelineElectricDialog(), "GuidelineElectricDialog");
        }
    }
}
