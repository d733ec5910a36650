/*
 * Nothing is inflated or searched here: the constructor keeps the three references it receives,
 * which must belong to the same row, in public final fields that never change. getRoot exposes
 * only the LinearLayout, as a View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds an icon and a title in a LinearLayout, which getRoot returns. Both children are required.
 */
public final class ItemChooseCategoryV3Binding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView ivCategory;
	@NonNull
	public final MaterialTextView tvCategory;

	public ItemChooseCategoryV3Binding(@NonNull LinearLayout root,
			@NonNull ImageView ivCategory,
			@NonNull MaterialTextView tvCategory) {
		this.root = root;
		this.ivCategory = ivCategory;
		this.tvCategory = tvCategory;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
