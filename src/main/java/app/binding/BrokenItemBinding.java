/*
 * Binds the item_broken layout: inflate creates it without attaching it to a parent, finds the
 * image and circular progress children by id, and wraps them with the ConstraintLayout root. A
 * missing child makes it throw, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import button.craft.ideas.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class BrokenItemBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView ivBroken;
	@NonNull
	public final CircularProgressIndicator progress;

	public BrokenItemBinding(@NonNull ConstraintLayout root,
			@NonNull ImageView ivBroken,
			@NonNull CircularProgressIndicator progress) {
		this.root = root;
		this.ivBroken = ivBroken;
		this.progress = progress;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static BrokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_broken, parent, false);
		// idx holds the id being checked and moves on only after the image is found, so the error
		// names the view that is actually missing.
		int idx = R.id.ivBroken;
		ImageView ivBroken = ViewBindings.findChildViewById(root, R.id.ivBroken);
		if (ivBroken != null) {
			idx = R.id.progress_circular;
			CircularProgressIndicator progress = ViewBindings.findChildViewById(root, R.id.progress_circular);
			// The root is cast to ConstraintLayout, so the layout's top element must be one.
			if (progress != null) return new BrokenItemBinding((ConstraintLayout) root, ivBroken, progress);
		}
		String r = root.getResources().getResourceName(idx);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
