package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * leftContainer (the banner) and fabSetAs are both FrameLayout. Passing them swapped compiles but
 * puts the banner where the set-as button belongs.
 */
public final class ScreenToolbarBinding implements ViewBinding {

	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final FrameLayout leftContainer;
	@NonNull
	public final FrameLayout fabSetAs;
	@NonNull
	public final MaterialToolbar toolbar;

	public ScreenToolbarBinding(@NonNull RelativeLayout root,
			@NonNull FrameLayout leftContainer,
			@NonNull FrameLayout fabSetAs,
			@NonNull MaterialToolbar toolbar) {
		this.root = root;
		this.leftContainer = leftContainer;
		this.fabSetAs = fabSetAs;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
