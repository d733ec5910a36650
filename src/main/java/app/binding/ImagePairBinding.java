/*
 * Holds two image views set once in the constructor; getRoot returns the left image, so that view
 * stands as the root handed to callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {

	@NonNull
	public final ImageView leftImage;
	@NonNull
	public final ImageView rightImage;

	public ImagePairBinding(@NonNull ImageView leftImage,
			@NonNull ImageView rightImage) {
		this.leftImage = leftImage;
		this.rightImage = rightImage;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return leftImage;
	}
}
