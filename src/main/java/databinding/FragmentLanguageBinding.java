package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veltelix.ads.NativeAdView;
import com.google.android.material.appbar.MaterialToolbar;

import viewbinding.LieDetectorBinding;

/**
 * Holds the main screen views, including the native ad view. All five are required, and getRoot
 * returns the ConstraintLayout.
 */
public final class MainBinding implements LieDetectorBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final NativeAdView adView;
	@NonNull
	public final RecyclerView list;
	@NonNull
	public final MaterialToolbar toolbar;

	public MainBinding(@NonNull ConstraintLayout root,
			@NonNull ImageView icon,
			@NonNull NativeAdView adView,
			@NonNull RecyclerView list,
			@NonNull MaterialToolbar toolbar) {
		this.root = root;
		this.icon = icon;
		this.adView = adView;
		this.list = list;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
