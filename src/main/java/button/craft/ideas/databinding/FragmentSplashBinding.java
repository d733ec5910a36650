/*
 * Binds the splash layout: inflate inflates fragment_splash and looks up the version label by id,
 * then either wraps it with the root or throws naming the missing id.
 */
package button.craft.ideas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import button.craft.ideas.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one label inside a RelativeLayout, which getRoot returns.
 */
public final class FragmentSplashBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final MaterialTextView tvVersion;

	public FragmentSplashBinding(@NonNull RelativeLayout root, @NonNull MaterialTextView tvVersion) {
		this.root = root;
		this.tvVersion = tvVersion;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with attach false returns the layout's own root view, not attached
		// anywhere and without parent layout params.
		View root = inflater.inflate(R.layout.fragment_splash, null, false);
		// id names the view being looked up, so the error reports the first missing one.
		int id;
		missingId: {
			id = R.id.tvVersion;
			MaterialTextView tvVersion = ViewBindings.findChildViewById(root, id);
			if (tvVersion == null) break missingId;
			// Assumes the layout's root is a RelativeLayout; any other root type throws
			// ClassCastException here.
			return new FragmentSplashBinding((RelativeLayout) root, tvVersion);
		}
		String r = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
