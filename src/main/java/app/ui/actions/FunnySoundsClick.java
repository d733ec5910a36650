/*
 * Two-step back action for the funny-sounds screen: kind 0 logs the click and requests a
 * "full_back" interstitial with a kind-1 follow-up. The follow-up chooses where to go from two
 * inputs: whether the activity was started with a "feature_in_app" parcelable, and the remote
 * "config_choose_category" flag.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import button.craft.ideas.R;
import button.craft.ideas.data.model.Feature;
import button.craft.ideas.ui.fragment.FunnySoundsFragment;

import app.config.RemoteConfigManager;
import app.ui.helpers.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FunnySoundsClick implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final FunnySoundsFragment fragment;

    public FunnySoundsClick(FunnySoundsFragment funnySoundsFragment, int i) {
        this.kind = i;
        this.fragment = funnySoundsFragment;
    }

    @Override
    public final void run() {
        int i = kind;
        // Kind given to the follow-up instance, so that running it takes the default branch.
        int nextKind = 1;
        switch (i) {
            case 0:
                FunnySoundsFragment fragment = this.fragment;
                FragmentExtensionsKt.logEvent(fragment, "click_back_funny_sounds_screen", null);
                FragmentExtensionsKt.showInterstitialAd(fragment, "full_back", new FunnySoundsClick(fragment, nextKind));
                return;
            default:
                Fragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Activity activity = fragment2.getActivity();
                // Stays null if the activity, its intent or its extras are missing, as well as
                // when the extra itself is absent.
                Feature feature = null;
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            feature = (Feature)bundle.getParcelable("feature_in_app");
                        }
                    }
                }
                // True when the screen was opened without a feature.
                boolean b = feature == null;
                Boolean bool = new RemoteConfigManager().getBoolean("config_choose_category");
                // A null result from remote config is treated as false.
                Boolean b1 = false;
                if (bool != null) {
                    b1 = bool;
                }
                // Example: flag true and no feature goes back up; flag true with a feature, or
                // flag false or null, goes to the category screen instead.
                if (b1.booleanValue() && b) {
                    FragmentExtensionsKt.navigateUp(fragment2);
                } else {
                    FragmentExtensionsKt.navigateWithTransition(fragment2, R.id.categoryFragment);
                }
                return;
        }
    }
}
