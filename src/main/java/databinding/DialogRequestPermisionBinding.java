/*
 * Binds dialog_request_permision: inflate looks up the description, cancel and ok texts in that
 * order and wraps them with the root, or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import button.craft.ideas.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * textDesPermission, tvCancel and tvOk are all MaterialTextView, so argument order alone decides which view
 * gets which text.
 */
public final class DialogRequestPermisionBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialTextView textDesPermission;
	@NonNull
	public final MaterialTextView tvCancel;
	@NonNull
	public final MaterialTextView tvOk;

	public DialogRequestPermisionBinding(@NonNull LinearLayout root,
			@NonNull MaterialTextView textDesPermission,
			@NonNull MaterialTextView tvCancel,
			@NonNull MaterialTextView tvOk) {
		this.root = root;
		this.textDesPermission = textDesPermission;
		this.tvCancel = tvCancel;
		this.tvOk = tvOk;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static DialogRequestPermisionBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with attach false returns the layout's own root, unattached and without
		// parent layout params.
		View root = inflater.inflate(R.layout.dialog_request_permision, null, false);
		// id names the view being looked up, so the error reports the first missing one.
		int id;
		// break missingId jumps past the return, so the binding is built only when all three
		// lookups succeeded.
		missingId: {
			id = R.id.textDesPermission;
			MaterialTextView textDesPermission = ViewBindings.findChildViewById(root, id);
			if (textDesPermission == null) break missingId;
			id = R.id.tvCancel;
			MaterialTextView tvCancel = ViewBindings.findChildViewById(root, id);
			if (tvCancel == null) break missingId;
			id = R.id.tvOk;
			MaterialTextView tvOk = ViewBindings.findChildViewById(root, id);
			if (tvOk == null) break missingId;
			// Assumes the root is a LinearLayout; another root type throws ClassCastException
			// here.
			return new DialogRequestPermisionBinding((LinearLayout) root, textDesPermission, tvCancel, tvOk);
		}
		// Example: with textDesPermission found but tvCancel missing, id holds R.id.tvCancel here
		// and the message names it.
		String r = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
