/*
 * Maps the fragment_onboarding layout to typed view fields. inflate builds the tree without a
 * parent and looks up btnNext, dotsIndicator, nativeAdView and viewPager in that order. It passes
 * them with the root to the constructor, which only stores them. Any child not found stops inflate
 * with a NullPointerException whose message holds that child's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import button.craft.ideas.R;

import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.veltelix.ads.NativeAdView;

/**
 * Holds the onboarding screen views: pager, dots indicator, next button and native ad view. All are
 * required, and getRoot returns the ConstraintLayout.
 */
public final class FragmentOnboardingBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final MaterialTextView btnNext;
	@NonNull
	public final DotsIndicator dotsIndicator;
	@NonNull
	public final NativeAdView nativeAdView;
	@NonNull
	public final ViewPager2 viewPager;

	public FragmentOnboardingBinding(@NonNull ConstraintLayout root,
			@NonNull MaterialTextView btnNext,
			@NonNull DotsIndicator dotsIndicator,
			@NonNull NativeAdView nativeAdView,
			@NonNull ViewPager2 viewPager) {
		this.root = root;
		this.btnNext = btnNext;
		this.dotsIndicator = dotsIndicator;
		this.nativeAdView = nativeAdView;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the root's layout_ attributes give no layout params, and nothing is
		// attached here.
		View root = inflater.inflate(R.layout.fragment_onboarding, null, false);
		// id names the view being looked up, so the error reports the first missing one.
		int id;
		// For example, a layout with no dotsIndicator breaks after the second lookup with id still
		// R.id.dotsIndicator, so the message names that id.
		missingId: {
			id = R.id.btnNext;
			MaterialTextView btnNext = ViewBindings.findChildViewById(root, id);
			if (btnNext == null) break missingId;
			id = R.id.dotsIndicator;
			DotsIndicator dotsIndicator = ViewBindings.findChildViewById(root, id);
			if (dotsIndicator == null) break missingId;
			id = R.id.nativeAdView;
			NativeAdView nativeAdView = ViewBindings.findChildViewById(root, id);
			if (nativeAdView == null) break missingId;
			id = R.id.viewPager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
			if (viewPager == null) break missingId;
			// The layout's top-level view must be a ConstraintLayout for this cast to succeed.
			return new FragmentOnboardingBinding((ConstraintLayout) root, btnNext, dotsIndicator, nativeAdView, viewPager);
		}
		String r = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
