/*
 * Holds the views of a screen whose root is a ConstraintLayout: two frame containers, a list, a
 * header text and a pager, each set once in the constructor. getRoot returns that layout so the
 * whole screen can be attached.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

public final class HomeBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final FrameLayout topContainer;
	@NonNull
	public final FrameLayout bottomContainer;
	@NonNull
	public final RecyclerView list;
	@NonNull
	public final MaterialTextView header;
	@NonNull
	public final ViewPager2 pager;

	/**
	 * Both containers are FrameLayout, so passing them swapped compiles; the argument order must
	 * match the fields.
	 */
	public HomeBinding(@NonNull ConstraintLayout root,
			@NonNull FrameLayout topContainer,
			@NonNull FrameLayout bottomContainer,
			@NonNull RecyclerView list,
			@NonNull MaterialTextView header,
			@NonNull ViewPager2 pager) {
		this.root = root;
		this.topContainer = topContainer;
		this.bottomContainer = bottomContainer;
		this.list = list;
		this.header = header;
		this.pager = pager;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
