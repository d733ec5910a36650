/*
 * Stores a row's RelativeLayout and two images in public final fields without looking anything up,
 * so a binding always refers to the views it was built with; getRoot returns the RelativeLayout as
 * a View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ivSound and viewSelected are both ImageView, so argument order alone decides which is which.
 */
public final class ItemHairClipperBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView ivSound;
	@NonNull
	public final ImageView viewSelected;

	public ItemHairClipperBinding(@NonNull RelativeLayout root, @NonNull ImageView ivSound, @NonNull ImageView viewSelected) {
		this.root = root;
		this.ivSound = ivSound;
		this.viewSelected = viewSelected;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
