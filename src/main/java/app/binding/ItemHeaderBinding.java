/*
 * Holds a header row's image and text views with their LinearLayout root, fixed at construction;
 * getRoot returns the layout so the header can be attached as one view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemHeaderBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView ivFeature;
	@NonNull
	public final MaterialTextView tvFeature;

	public ItemHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView ivFeature, @NonNull MaterialTextView tvFeature) {
		this.root = root;
		this.ivFeature = ivFeature;
		this.tvFeature = tvFeature;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
