package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.LieDetectorBinding;

/**
 * Holds a loading row's views. All four are required, and getRoot returns the RelativeLayout
 * rather than the progress indicator.
 */
public final class ItemLoadingBinding implements LieDetectorBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final CircularProgressIndicator progress;
	@NonNull
	public final MaterialTextView message;

	public ItemLoadingBinding(@NonNull RelativeLayout root,
			@NonNull ImageView icon,
			@NonNull CircularProgressIndicator progress,
			@NonNull MaterialTextView message) {
		this.root = root;
		this.icon = icon;
		this.progress = progress;
		this.message = message;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
