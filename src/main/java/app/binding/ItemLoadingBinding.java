/*
 * Holds the views of a loading row under a RelativeLayout root: an image, a circular progress
 * indicator and a message text, all fixed at construction. getRoot returns that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ItemLoadingBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView ivBroken;
	@NonNull
	public final CircularProgressIndicator progress;
	@NonNull
	public final MaterialTextView message;

	/**
	 * ItemProgressBinding takes the same four views in the same order, so the same set of views
	 * can fill either binding.
	 */
	public ItemLoadingBinding(@NonNull RelativeLayout root,
			@NonNull ImageView ivBroken,
			@NonNull CircularProgressIndicator progress,
			@NonNull MaterialTextView message) {
		this.root = root;
		this.ivBroken = ivBroken;
		this.progress = progress;
		this.message = message;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
