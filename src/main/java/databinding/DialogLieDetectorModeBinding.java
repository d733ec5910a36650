package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import viewbinding.LieDetectorBinding;

/**
 * Wraps a single button. getRoot returns its LinearLayout container.
 */
public final class ItemButtonBinding implements LieDetectorBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialButton button;

	public ItemButtonBinding(@NonNull LinearLayout root,
			@NonNull MaterialButton button) {
		this.root = root;
		this.button = button;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
