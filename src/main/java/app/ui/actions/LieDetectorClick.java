/*
 * Click actions for the lie-detector screen, picked by kind. Kind 0 stops a measurement in
 * progress and restarts the hint, kind 1 is the back press that requests an interstitial with a
 * kind-2 instance as follow-up, and any other kind moves to the category screen.
 */
package app.ui.actions;

import button.craft.ideas.R;
import button.craft.ideas.ui.fragment.LieDetectorFragment;

import app.binding.LieDetectorBindingImpl;
import app.ui.helpers.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class LieDetectorClick implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final LieDetectorFragment fragment;

    public LieDetectorClick(LieDetectorFragment lieDetectorFragment, int i) {
        this.kind = i;
        this.fragment = lieDetectorFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LieDetectorFragment fragment = this.fragment;
                int flag = LieDetectorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Cancels the touchRunnable still pending on the main handler, so it cannot fire
                // after this reset.
                fragment.getMainHandler().removeCallbacks(fragment.touchRunnable);
                ViewBinding lieDetectorBinding = fragment.binding;
                // Throws if the fragment's binding is already null, for example once its view is
                // gone.
                Intrinsics.checkNotNull(lieDetectorBinding);
                ((LieDetectorBindingImpl)lieDetectorBinding).viewFinger.setEnabled(false);
                fragment.resetFinger();
                // Posts hintRunnable at once rather than after a delay.
                fragment.getHintHandler().post(fragment.hintRunnable);
                return;
            case 1:
                LieDetectorFragment fragment1 = this.fragment;
                int flag1 = LieDetectorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // The follow-up has kind 2, which falls to the default branch and navigates.
                FragmentExtensionsKt.showInterstitialAd(fragment1, "full_other", new LieDetectorClick(fragment1, 2));
                FragmentExtensionsKt.logEvent(fragment1, "back_in_lie_detector_screen", null);
                return;
            default:
                LieDetectorFragment fragment2 = this.fragment;
                int flag2 = LieDetectorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FragmentExtensionsKt.navigateWithTransition(fragment2, R.id.categoryFragment);
                return;
        }
    }
}
