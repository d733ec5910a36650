/*
 * Both views come from the caller and are never looked up here. The image field is named ivBroken,
 * and the public final references stay fixed for the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout root and a single image. getRoot returns the ConstraintLayout, not the image.
 */
public final class ItemWallpaperBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView ivBroken;

	public ItemWallpaperBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBroken) {
		this.root = root;
		this.ivBroken = ivBroken;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
