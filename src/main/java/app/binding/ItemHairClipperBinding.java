package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import viewbinding.LieDetectorBinding;

/**
 * Icon and overlay are both ImageView, so argument order alone decides which is which.
 */
public final class ItemOverlayBinding implements LieDetectorBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final ImageView overlay;

	public ItemOverlayBinding(@NonNull RelativeLayout root, @NonNull ImageView icon, @NonNull ImageView overlay) {
		this.root = root;
		this.icon = icon;
		this.overlay = overlay;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
