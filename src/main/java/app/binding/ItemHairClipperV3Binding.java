/*
 * Has the same shape as the V2 row: root, ivSound, a CircularProgressIndicator, then viewSelected,
 * all stored as passed in public final fields. No view is looked up here, so the caller must hand
 * over children of one layout, and getRoot returns that RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * ivSound and viewSelected are both ImageView, so argument order alone decides which is which.
 */
public final class ItemHairClipperV3Binding implements ViewBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView ivSound;
	@NonNull
	public final CircularProgressIndicator progressCircular;
	@NonNull
	public final ImageView viewSelected;

	public ItemHairClipperV3Binding(@NonNull RelativeLayout root,
			@NonNull ImageView ivSound,
			@NonNull CircularProgressIndicator progressCircular,
			@NonNull ImageView viewSelected) {
		this.root = root;
		this.ivSound = ivSound;
		this.progressCircular = progressCircular;
		this.viewSelected = viewSelected;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
