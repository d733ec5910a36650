package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.LieDetectorBinding;

/**
 * Holds the views of a card item. All four are required, and getRoot returns the RelativeLayout.
 */
public final class ItemCardBinding implements LieDetectorBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final ImageView badge;
	@NonNull
	public final TextView title;

	public ItemCardBinding(@NonNull RelativeLayout root,
			@NonNull ImageView icon,
			@NonNull ImageView badge,
			@NonNull TextView title) {
		this.root = root;
		this.icon = icon;
		this.badge = badge;
		this.title = title;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
