package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.LieDetectorBinding;

/**
 * Holds an icon and a title in a LinearLayout. getRoot returns the layout, and both children are
 * required.
 */
public final class ItemSubtitleBinding implements LieDetectorBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final MaterialTextView title;

	public ItemSubtitleBinding(@NonNull LinearLayout root,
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
