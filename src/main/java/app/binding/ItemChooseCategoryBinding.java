package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.LieDetectorBinding;

/**
 * Holds an icon and a title in a LinearLayout, which getRoot returns. Both children are required.
 */
public final class ItemSimpleBinding implements LieDetectorBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final MaterialTextView title;

	public ItemSimpleBinding(@NonNull LinearLayout root,
			@NonNull ImageView icon,
			@NonNull MaterialTextView title) {
		this.root = root;
		this.icon = icon;
		this.title = title;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
