/*
 * Binds dialog_lie_detector_mode: inflate finds btnGotIt below the root and wraps both, or throws
 * a NullPointerException naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import button.craft.ideas.R;

import com.google.android.material.button.MaterialButton;

/**
 * Wraps a single button. getRoot returns its LinearLayout container.
 */
public final class DialogLieDetectorModeBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialButton btnGotIt;

	public DialogLieDetectorModeBinding(@NonNull LinearLayout root,
			@NonNull MaterialButton btnGotIt) {
		this.root = root;
		this.btnGotIt = btnGotIt;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static DialogLieDetectorModeBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with attach false returns the layout's own root, unattached and without
		// parent layout params.
		View root = inflater.inflate(R.layout.dialog_lie_detector_mode, null, false);
		// id names the view being looked up, so the error reports the first missing one.
		int id;
		missingId: {
			id = R.id.btnGotIt;
			MaterialButton btnGotIt = ViewBindings.findChildViewById(root, id);
			if (btnGotIt == null) break missingId;
			// Assumes the root is a LinearLayout; another root type throws ClassCastException
			// here.
			return new DialogLieDetectorModeBinding((LinearLayout) root, btnGotIt);
		}
		// Reached only by break, when id still holds R.id.btnGotIt; getResourceName gives its
		// package:type/name form for the message.
		String r = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
