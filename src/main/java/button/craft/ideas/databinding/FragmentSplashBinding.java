package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.LieDetectorBinding;

/**
 * Holds one label inside a RelativeLayout, which getRoot returns.
 */
public final class ItemLabelBinding implements LieDetectorBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final MaterialTextView label;

	public ItemLabelBinding(@NonNull RelativeLayout root, @NonNull MaterialTextView label) {
		this.root = root;
		this.label = label;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
