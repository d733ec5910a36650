/*
 * Passes all nine views on to FragmentLieDetectorBinding unchanged and adds three public final
 * fields that point at three of them, so reading either name reaches the same object. viewFinger
 * is typed as View, although it always holds the ImageView given as ivFinger.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import button.craft.ideas.ui.widget.RippleBackground;
import databinding.FragmentLieDetectorBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The lie detector binding as the Java actions read it: viewFinger, ivLie and ivTruth are the
 * same views as ivFinger, imageLie and imageTruth.
 */
public final class LieDetectorBindingImpl extends FragmentLieDetectorBinding {

	@NonNull
	public final View viewFinger;
	@NonNull
	public final ImageView ivLie;
	@NonNull
	public final ImageView ivTruth;

	public LieDetectorBindingImpl(@NonNull LinearLayout root,
			@NonNull FrameLayout banner,
			@NonNull ImageView imageLie,
			@NonNull ImageView imageTruth,
			@NonNull ImageView ivFinger,
			@NonNull ImageView ivSetting,
			@NonNull LottieAnimationView lottieHeart,
			@NonNull RippleBackground rippleBackground,
			@NonNull MaterialTextView tvGuide) {
		// The aliases are assigned from the constructor arguments after the super call, not read
		// back from the parent, so they match what was passed.
		super(root, banner, imageLie, imageTruth, ivFinger, ivSetting, lottieHeart, rippleBackground, tvGuide);
		this.viewFinger = ivFinger;
		this.ivLie = imageLie;
		this.ivTruth = imageTruth;
	}
}
