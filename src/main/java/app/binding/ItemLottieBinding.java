/*
 * Holds the views of a row that plays a Lottie animation: a button, a check box, the animation
 * view, a label, and title and subtitle texts under a LinearLayout root, all set once in the
 * constructor. getRoot returns that layout.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemLottieBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final MaterialButton button;
	@NonNull
	public final CheckBox checkBox;
	@NonNull
	public final LottieAnimationView animation;
	@NonNull
	public final TextView label;
	@NonNull
	public final MaterialTextView title;
	@NonNull
	public final MaterialTextView subtitle;

	/**
	 * Label is a plain TextView while title and subtitle are both MaterialTextView, so swapping
	 * those two compiles unnoticed.
	 */
	public ItemLottieBinding(@NonNull LinearLayout root,
			@NonNull MaterialButton button,
			@NonNull CheckBox checkBox,
			@NonNull LottieAnimationView animation,
			@NonNull TextView label,
			@NonNull MaterialTextView title,
			@NonNull MaterialTextView subtitle) {
		this.root = root;
		this.button = button;
		this.checkBox = checkBox;
		this.animation = animation;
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
