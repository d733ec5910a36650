package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.LieDetectorBinding;

/**
 * Title, subtitle and caption are all MaterialTextView, so argument order alone decides which view
 * gets which text.
 */
public final class ItemTextBinding implements LieDetectorBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialTextView title;
	@NonNull
	public final MaterialTextView subtitle;
	@NonNull
	public final MaterialTextView caption;

	public ItemTextBinding(@NonNull LinearLayout root,
			@NonNull MaterialTextView title,
			@NonNull MaterialTextView subtitle,
			@NonNull MaterialTextView caption) {
		this.root = root;
		this.title = title;
		this.subtitle = subtitle;
		this.caption = caption;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
