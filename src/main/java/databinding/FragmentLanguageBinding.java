/*
 * Maps the fragment_language layout to typed references for a tick image, the ad view, the list
 * and the toolbar. inflate creates the tree with no parent and looks up the four children in
 * order. It hands them to the constructor only when every one is found; otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import button.craft.ideas.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.veltelix.ads.NativeAdView;

/**
 * Holds the main screen views, including the native ad view. All five are required, and getRoot
 * returns the ConstraintLayout.
 */
public final class FragmentLanguageBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView ivTick;
	@NonNull
	public final NativeAdView nativeAdView;
	@NonNull
	public final RecyclerView rvLanguage;
	@NonNull
	public final MaterialToolbar toolbar;

	public FragmentLanguageBinding(@NonNull ConstraintLayout root,
			@NonNull ImageView ivTick,
			@NonNull NativeAdView nativeAdView,
			@NonNull RecyclerView rvLanguage,
			@NonNull MaterialToolbar toolbar) {
		this.root = root;
		this.ivTick = ivTick;
		this.nativeAdView = nativeAdView;
		this.rvLanguage = rvLanguage;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the root's layout_ attributes are not turned into layout params, and
		// the caller must attach the root itself.
		View root = inflater.inflate(R.layout.fragment_language, null, false);
		// id names the view being looked up, so the error reports the first missing one.
		int id;
		// If, say, rvLanguage is absent while ivTick and nativeAdView exist, the block breaks with
		// id set to R.id.rvLanguage, and toolbar is never looked up.
		missingId: {
			id = R.id.ivTick;
			ImageView ivTick = ViewBindings.findChildViewById(root, id);
			if (ivTick == null) break missingId;
			id = R.id.nativeAdView;
			NativeAdView nativeAdView = ViewBindings.findChildViewById(root, id);
			if (nativeAdView == null) break missingId;
			id = R.id.rvLanguage;
			RecyclerView rvLanguage = ViewBindings.findChildViewById(root, id);
			if (rvLanguage == null) break missingId;
			id = R.id.toolbar;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
			if (toolbar == null) break missingId;
			// The cast requires the layout's top-level view to be a ConstraintLayout.
			return new FragmentLanguageBinding((ConstraintLayout) root, ivTick, nativeAdView, rvLanguage, toolbar);
		}
		String r = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
