/*
 * Holds a summary row's icon and its title and subtitle texts under a ConstraintLayout root, all
 * set once in the constructor; getRoot returns that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSummaryBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final MaterialTextView title;
	@NonNull
	public final MaterialTextView subtitle;

	/**
	 * Title and subtitle share a type, so passing them swapped compiles; the order must match the
	 * fields.
	 */
	public ItemSummaryBinding(@NonNull ConstraintLayout root,
			@NonNull ImageView icon,
			@NonNull MaterialTextView title,
			@NonNull MaterialTextView subtitle) {
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
