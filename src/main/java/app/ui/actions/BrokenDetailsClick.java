/*
 * Two-step back action for the broken-details screen: kind 0 logs the back click and requests an
 * interstitial ad, handing it a new instance of this class with kind 1, and running that follow-up
 * moves to the category screen.
 */
package app.ui.actions;

import button.craft.ideas.R;
import button.craft.ideas.ui.fragment.BrokenDetailsFragment;

import app.ui.helpers.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BrokenDetailsClick implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final BrokenDetailsFragment fragment;

    public BrokenDetailsClick(BrokenDetailsFragment brokenDetailsFragment, int i) {
        this.kind = i;
        this.fragment = brokenDetailsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BrokenDetailsFragment fragment = this.fragment;
                FragmentExtensionsKt.logEvent(fragment, "click_back_screen_details", null);
                // Navigation is not done here; it is left to whatever the ad helper does with the
                // kind-1 runnable it receives.
                FragmentExtensionsKt.showInterstitialAd(fragment, "full_other", new BrokenDetailsClick(fragment, 1));
                return;
            // Any kind other than 0 navigates, not only 1.
            default:
                BrokenDetailsFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FragmentExtensionsKt.navigateWithTransition(fragment2, R.id.categoryFragment);
                return;
        }
    }
}
