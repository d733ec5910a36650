/*
 * Two-step back action for the choose-categories screen: kind 0 requests an interstitial ad with a
 * kind-1 instance of this class as its follow-up and then logs the back event, while any other
 * kind navigates up.
 */
package app.ui.actions;

import button.craft.ideas.ui.fragment.ChooseCategoriesFragment;

import app.ui.helpers.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseCategoriesClick implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final ChooseCategoriesFragment fragment;

    public ChooseCategoriesClick(ChooseCategoriesFragment chooseCategoriesFragment, int i) {
        this.kind = i;
        this.fragment = chooseCategoriesFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChooseCategoriesFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike BrokenDetailsClick, the ad is requested before the event is logged.
                FragmentExtensionsKt.showInterstitialAd(fragment, "full_other", new ChooseCategoriesClick(fragment, 1));
                FragmentExtensionsKt.logEvent(fragment, "back_from_add_sounds", null);
                return;
            default:
                ChooseCategoriesFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Navigates up rather than to a fixed destination, so where the user lands depends
                // on the back stack.
                FragmentExtensionsKt.navigateUp(fragment2);
                return;
        }
    }
}
