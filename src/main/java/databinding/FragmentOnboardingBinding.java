package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.veltelix.ads.NativeAdView;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import viewbinding.LieDetectorBinding;

/**
 * Holds the onboarding screen views: pager, dots indicator, title and native ad view. All are
 * required, and getRoot returns the ConstraintLayout.
 */
public final class OnboardingBinding implements LieDetectorBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final MaterialTextView title;
	@NonNull
	public final DotsIndicator indicator;
	@NonNull
	public final NativeAdView adView;
	@NonNull
	public final ViewPager2 pager;

	public OnboardingBinding(@NonNull ConstraintLayout root,
			@NonNull MaterialTextView title,
			@NonNull DotsIndicator indicator,
			@NonNull NativeAdView adView,
			@NonNull ViewPager2 pager) {
		this.root = root;
		this.title = title;
		this.indicator = indicator;
		this.adView = adView;
		this.pager = pager;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
