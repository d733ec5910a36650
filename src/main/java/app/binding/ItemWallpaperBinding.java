package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.LieDetectorBinding;

/**
 * Holds a layout root and a single image. getRoot returns the ConstraintLayout, not the image.
 */
public final class ItemImageBinding implements LieDetectorBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView image;

	public ItemImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
		this.root = root;
		this.image = image;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
