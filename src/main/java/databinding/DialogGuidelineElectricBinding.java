/*
 * Binds dialog_guideline_electric: inflate looks up five children of the root in turn and, if all
 * exist, wraps them with the root. The first missing one ends the search with an exception naming
 * its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import button.craft.ideas.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Arguments follow field order. tvHowtoOff and tvTitle share a type, so swapping them compiles but
 * puts each text in the wrong view.
 */
public final class DialogGuidelineElectricBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialButton btnGotIt;
	@NonNull
	public final CheckBox ckbDoNotShow;
	@NonNull
	public final TextView tvDoNotShow;
	@NonNull
	public final MaterialTextView tvHowtoOff;
	@NonNull
	public final MaterialTextView tvTitle;

	public DialogGuidelineElectricBinding(@NonNull LinearLayout root,
			@NonNull MaterialButton btnGotIt,
			@NonNull CheckBox ckbDoNotShow,
			@NonNull TextView tvDoNotShow,
			@NonNull MaterialTextView tvHowtoOff,
			@NonNull MaterialTextView tvTitle) {
		this.root = root;
		this.btnGotIt = btnGotIt;
		this.ckbDoNotShow = ckbDoNotShow;
		this.tvDoNotShow = tvDoNotShow;
		this.tvHowtoOff = tvHowtoOff;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static DialogGuidelineElectricBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with attach false returns the layout's own root, unattached and without
		// parent layout params.
		View root = inflater.inflate(R.layout.dialog_guideline_electric, null, false);
		// id names the view being looked up, so the error reports the first missing one.
		int id;
		// break missingId jumps past the return, so the binding is built only when every lookup
		// succeeded.
		missingId: {
			id = R.id.btnGotIt;
			// findChildViewById searches the views below root, not root itself.
			MaterialButton btnGotIt = ViewBindings.findChildViewById(root, id);
			if (btnGotIt == null) break missingId;
			id = R.id.ckbDoNotShow;
			CheckBox ckbDoNotShow = ViewBindings.findChildViewById(root, id);
			if (ckbDoNotShow == null) break missingId;
			id = R.id.tvDoNotShow;
			TextView tvDoNotShow = ViewBindings.findChildViewById(root, id);
			if (tvDoNotShow == null) break missingId;
			id = R.id.tvHowtoOff;
			MaterialTextView tvHowtoOff = ViewBindings.findChildViewById(root, id);
			if (tvHowtoOff == null) break missingId;
			id = R.id.tvTitle;
			MaterialTextView tvTitle = ViewBindings.findChildViewById(root, id);
			if (tvTitle == null) break missingId;
			// Assumes the root is a LinearLayout; another root type throws ClassCastException
			// here.
			return new DialogGuidelineElectricBinding((LinearLayout) root, btnGotIt, ckbDoNotShow, tvDoNotShow, tvHowtoOff, tvTitle);
		}
		// Example: if only tvHowtoOff is absent, id was last set to R.id.tvHowtoOff, so the
		// message names that resource.
		String r = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
