/*
 * Keeps a RelativeLayout root and two images exactly as passed and finds nothing itself. The
 * public final fields cannot be repointed, and getRoot returns the root typed as View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ivBroken and viewSelected are both ImageView, so argument order alone decides which is which.
 */
public final class ItemHorizontalBrokenBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView ivBroken;
	@NonNull
	public final ImageView viewSelected;

	public ItemHorizontalBrokenBinding(@NonNull RelativeLayout root,
			@NonNull ImageView ivBroken,
			@NonNull ImageView viewSelected) {
		this.root = root;
		this.ivBroken = ivBroken;
		this.viewSelected = viewSelected;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
