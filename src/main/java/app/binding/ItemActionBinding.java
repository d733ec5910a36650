/*
 * Holds the views of an action row, a button, an icon and two text views under a LinearLayout
 * root, each set once in the constructor; getRoot returns that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemActionBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialButton actionButton;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final MaterialTextView title;
	@NonNull
	public final MaterialTextView subtitle;

	/**
	 * Title and subtitle share a type, so swapping them compiles; arguments must follow the field
	 * order.
	 */
	public ItemActionBinding(@NonNull LinearLayout root,
			@NonNull MaterialButton actionButton,
			@NonNull ImageView icon,
			@NonNull MaterialTextView title,
			@NonNull MaterialTextView subtitle) {
		this.root = root;
		this.actionButton = actionButton;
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
