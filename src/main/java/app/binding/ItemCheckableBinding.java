/*
 * Holds the views of a checkable row, a button, a check box and an icon under a LinearLayout root,
 * all set once in the constructor; getRoot returns that layout for adding the row to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemCheckableBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialButton button;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final ImageView icon;

	public ItemCheckableBinding(@NonNull LinearLayout root,
			@NonNull MaterialButton button,
			@NonNull CheckBox checkBox,
			@NonNull ImageView icon) {
		this.root = root;
		this.button = button;
		this.checkBox = checkBox;
		this.icon = icon;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
