/*
 * Timed and click tasks for the lie-detector screen, picked by kind, sharing state held on
 * LieDetectorFragment. Kind 0 schedules touchRunnable after 500 ms and swaps the two images by
 * canPrank, then flips the flag. Kind 1 shows the guide, reposts hintRunnable every 800 ms and
 * steps lastValue through three measure titles before showing a truth or lie result. Kind 2 is the
 * back press with an ad, and any other kind shows the mode dialog.
 */
package app.ui.actions;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import button.craft.ideas.R;
import button.craft.ideas.ui.fragment.LieDetectorFragment;

import com.google.android.material.textview.MaterialTextView;

import app.binding.LieDetectorBindingImpl;
import app.dialog.LieDetectorDialog;
import app.ui.helpers.FragmentExtensionsKt;
import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class LieDetectorTask implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final LieDetectorFragment fragment;

    public LieDetectorTask(LieDetectorFragment lieDetectorFragment, int i) {
        this.kind = i;
        this.fragment = lieDetectorFragment;
    }

    @Override
    public final void run() {
        // Stays null when there is no context, so the third title is then set to null text.
        String str = null;
        switch (this.kind) {
            case 0:
                LieDetectorFragment fragment = this.fragment;
                int flag = LieDetectorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Scheduled before the images change; LieDetectorClick kind 0 removes this same
                // runnable to cancel it.
                fragment.getMainHandler().postDelayed(fragment.touchRunnable, 500);
                // canPrank true shows the lie image and resets truth to the default, false does
                // the reverse; flipping it afterwards makes runs alternate, e.g. false shows truth
                // and becomes true, and the next run shows lie.
                if (fragment.canPrank) {
                    ViewBinding b = fragment.binding;
                    Intrinsics.checkNotNull(b);
                    ((LieDetectorBindingImpl) b).ivLie.setImageResource(R.drawable.image_lie);
                    ViewBinding b2 = fragment.binding;
                    Intrinsics.checkNotNull(b2);
                    ((LieDetectorBindingImpl) b2).ivTruth.setImageResource(R.drawable.image_default_detector);
                } else {
                    ViewBinding b3 = fragment.binding;
                    Intrinsics.checkNotNull(b3);
                    ((LieDetectorBindingImpl) b3).ivLie.setImageResource(R.drawable.image_default_detector);
                    ViewBinding b4 = fragment.binding;
                    Intrinsics.checkNotNull(b4);
                    ((LieDetectorBindingImpl) b4).ivTruth.setImageResource(R.drawable.image_truth);
                }
                fragment.canPrank = !fragment.canPrank;
                return;
            case 1:
                LieDetectorFragment fragment1 = this.fragment;
                int flag1 = LieDetectorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                ViewBinding b5 = fragment1.binding;
                Intrinsics.checkNotNull(b5);
                View view = ((LieDetectorBindingImpl) b5).tvGuide;
                Intrinsics.checkNotNullExpressionValue(view, "binding.tvGuide");
                view.setVisibility(View.VISIBLE);
                // Reposted on every step so the titles keep advancing every 800 ms until the
                // result branch removes it.
                fragment1.getHintHandler().postDelayed(fragment1.hintRunnable, 800);
                // Step order is null to title 1, title 1 to title 2, title 2 to title 3, then
                // title 3 to the result with lastValue cleared.
                Integer num = fragment1.lastValue;
                if (num == null) {
                    ViewBinding b6 = fragment1.binding;
                    Intrinsics.checkNotNull(b6);
                    TextView textView = ((LieDetectorBindingImpl) b6).tvGuide;
                    Context context = fragment1.getContext();
                    // Without a context the text is set to null instead of the title.
                    textView.setText(context != null ? context.getString(R.string.measure_title_1) : null);
                    fragment1.lastValue = R.string.measure_title_1;
                    return;
                } else if (num.intValue() == R.string.measure_title_1) {
                    ViewBinding b7 = fragment1.binding;
                    Intrinsics.checkNotNull(b7);
                    TextView textView2 = ((LieDetectorBindingImpl) b7).tvGuide;
                    Context context2 = fragment1.getContext();
                    textView2.setText(context2 != null ? context2.getString(R.string.measure_title_2) : null);
                    fragment1.lastValue = R.string.measure_title_2;
                    return;
                } else {
                    // Here lastValue is known to be non-null and not title 1, so z ends up true
                    // only when it equals title 2.
                    boolean z = true;
                    Integer num2 = fragment1.lastValue;
                    if (num2 == null || num2.intValue() != R.string.measure_title_2) {
                        z = false;
                    }
                    if (z) {
                        ViewBinding b8 = fragment1.binding;
                        Intrinsics.checkNotNull(b8);
                        TextView textView3 = ((LieDetectorBindingImpl) b8).tvGuide;
                        Context context3 = fragment1.getContext();
                        if (context3 != null) {
                            str = context3.getString(R.string.measure_title_3);
                        }
                        textView3.setText(str);
                        fragment1.lastValue = R.string.measure_title_3;
                        return;
                    }
                    Integer num3 = fragment1.lastValue;
                    // Final step: title 3 was shown on the previous run, so the result is shown
                    // now.
                    if (num3 != null && num3.intValue() == R.string.measure_title_3) {
                        // Cleared so the next hint sequence starts again at title 1.
                        fragment1.lastValue = null;
                        // Cancels the 800 ms post made earlier in this same run, so the hint loop
                        // stops at the result.
                        fragment1.getHintHandler().removeCallbacks(fragment1.hintRunnable);
                        Boolean bool = fragment1.lastTruthState;
                        boolean isTruth = true;
                        // A non-null lastTruthState forces the outcome; null picks it at random.
                        if (!(bool != null)) {
                            // No forced result: pick truth or lie at random.
                            isTruth = kotlin.random.Random.Default.nextBoolean();
                        } else if (bool != null) {
                            isTruth = bool.booleanValue();
                        }
                        ViewBinding b9 = fragment1.binding;
                        Intrinsics.checkNotNull(b9);
                        LieDetectorBindingImpl t = (LieDetectorBindingImpl) b9;
                        // Re-enables the finger view that LieDetectorClick kind 0 disables.
                        t.viewFinger.setEnabled(true);
                        View guideText = t.tvGuide;
                        Intrinsics.checkNotNullExpressionValue(guideText, "tvGuide");
                        guideText.setVisibility(View.VISIBLE);
                        // Only the winning image is set here; the other keeps whatever kind 0 last
                        // set.
                        if (isTruth) {
                            TextView textView4 = t.tvGuide;
                            Context context4 = fragment1.getContext();
                            textView4.setText(context4 != null ? context4.getString(R.string.title_truth) : null);
                            MaterialTextView textView5 = t.tvGuide;
                            Intrinsics.checkNotNullExpressionValue(textView5, "tvGuide");
                            ViewUtils.setTextColorRes(textView5, R.color.green_truth);
                            t.ivTruth.setImageResource(R.drawable.image_truth);
                        } else {
                            TextView textView6 = t.tvGuide;
                            Context context5 = fragment1.getContext();
                            textView6.setText(context5 != null ? context5.getString(R.string.title_lie) : null);
                            MaterialTextView textView7 = t.tvGuide;
                            Intrinsics.checkNotNullExpressionValue(textView7, "tvGuide");
                            ViewUtils.setTextColorRes(textView7, R.color.red_lie);
                            t.ivLie.setImageResource(R.drawable.image_lie);
                        }
                        FragmentExtensionsKt.logEvent(fragment1, "show_result_success_lie_detector", null);
                        // Cleared so the next measurement is random unless a forced state is set
                        // again.
                        fragment1.lastTruthState = null;
                        fragment1.getHintHandler().removeCallbacks(fragment1.hintRunnable);
                        return;
                    }
                    // lastValue held some other value: only the guide is shown and the hint is
                    // rescheduled.
                    return;
                }
            case 2:
                LieDetectorFragment fragment2 = this.fragment;
                int flag2 = LieDetectorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Same follow-up as LieDetectorClick kind 1: a LieDetectorClick with kind 2, which
                // navigates to the category screen.
                FragmentExtensionsKt.showInterstitialAd(fragment2, "full_other", new LieDetectorClick(fragment2, 2));
                FragmentExtensionsKt.logEvent(fragment2, "back_in_lie_detector_screen", null);
                return;
            default:
                LieDetectorFragment fragment3 = this.fragment;
                int flag3 = LieDetectorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Shows the value held by modeDialog under the "LieDetectorModeDialog" tag.
                FragmentExtensionsKt.showDialog(fragment3, fragment3.modeDialog.getValue(), "LieDetectorModeDialog");
                return;
        }
    }
}
