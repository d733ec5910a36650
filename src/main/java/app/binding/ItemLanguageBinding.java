/*
 * The constructor stores the four views without any lookup, so they must come from one row.
 * ivCheck and ivLanguage are both ImageView, so only their order in the call tells them apart, and
 * the public final fields keep them fixed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a card item. All four are required, and getRoot returns the RelativeLayout.
 */
public final class ItemLanguageBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView ivCheck;
	@NonNull
	public final ImageView ivLanguage;
	@NonNull
	public final TextView tvLanguage;

	public ItemLanguageBinding(@NonNull RelativeLayout root,
			@NonNull ImageView ivCheck,
			@NonNull ImageView ivLanguage,
			@NonNull TextView tvLanguage) {
		this.root = root;
		this.ivCheck = ivCheck;
		this.ivLanguage = ivLanguage;
		this.tvLanguage = tvLanguage;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
