/*
 * Unlike the other bindings it has no inflate: whoever builds it must find the three views and
 * pass them, with their root, to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bg.common.rate.EmojiRatingBar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the rating sheet's views. All three are required, and getRoot returns the LinearLayout.
 */
public final class RateAppBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final TextView buttonRateApp;
	@NonNull
	public final EmojiRatingBar ratingBar;
	@NonNull
	public final MaterialTextView textAppName;

	public RateAppBinding(@NonNull LinearLayout root,
			@NonNull TextView buttonRateApp,
			@NonNull EmojiRatingBar ratingBar,
			@NonNull MaterialTextView textAppName) {
		this.root = root;
		this.buttonRateApp = buttonRateApp;
		this.ratingBar = ratingBar;
		this.textAppName = textAppName;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
