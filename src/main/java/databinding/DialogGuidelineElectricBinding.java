package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import viewbinding.LieDetectorBinding;

/**
 * Arguments follow field order. Title and subtitle share a type, so swapping them compiles but
 * puts each text in the wrong view.
 */
public final class ItemDetailBinding implements LieDetectorBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialButton button;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final TextView label;
	@NonNull
	public final MaterialTextView title;
	@NonNull
	public final MaterialTextView subtitle;

	public ItemDetailBinding(@NonNull LinearLayout root,
			@NonNull MaterialButton button,
			@NonNull CheckBox checkBox,
			@NonNull TextView label,
			@NonNull MaterialTextView title,
			@NonNull MaterialTextView subtitle) {
		this.root = root;
		this.button = button;
		this.checkBox = checkBox;
		this.label = label;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
