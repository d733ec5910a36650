/*
 * Turns the dialog_wallpaper_option layout into typed view references. inflate builds the view
 * tree, looks up ten children by id in a fixed order and passes them to the constructor, which
 * only stores them in final fields. The inflated root becomes the root field that getRoot returns.
 * No lookup is optional: the first child not found stops the build with a NullPointerException
 * naming its resource, so a binding made by inflate has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import button.craft.ideas.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Many arguments share a type: three ImageViews, three row layouts and four text views. Only
 * argument order keeps each one in its own field.
 */
public final class DialogWallpaperOptionBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView ivBoth;
	@NonNull
	public final ImageView ivHomeScreen;
	@NonNull
	public final ImageView ivLockScreen;
	@NonNull
	public final LinearLayout llBoth;
	@NonNull
	public final LinearLayout llHome;
	@NonNull
	public final LinearLayout llLock;
	@NonNull
	public final MaterialTextView tvApply;
	@NonNull
	public final MaterialTextView tvBoth;
	@NonNull
	public final MaterialTextView tvHomeScreen;
	@NonNull
	public final MaterialTextView tvLockScreen;

	public DialogWallpaperOptionBinding(@NonNull LinearLayout root,
			@NonNull ImageView ivBoth,
			@NonNull ImageView ivHomeScreen,
			@NonNull ImageView ivLockScreen,
			@NonNull LinearLayout llBoth,
			@NonNull LinearLayout llHome,
			@NonNull LinearLayout llLock,
			@NonNull MaterialTextView tvApply,
			@NonNull MaterialTextView tvBoth,
			@NonNull MaterialTextView tvHomeScreen,
			@NonNull MaterialTextView tvLockScreen) {
		this.root = root;
		this.ivBoth = ivBoth;
		this.ivHomeScreen = ivHomeScreen;
		this.ivLockScreen = ivLockScreen;
		this.llBoth = llBoth;
		this.llHome = llHome;
		this.llLock = llLock;
		this.tvApply = tvApply;
		this.tvBoth = tvBoth;
		this.tvHomeScreen = tvHomeScreen;
		this.tvLockScreen = tvLockScreen;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static DialogWallpaperOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// When parent is given, it only supplies the root's layout params here; the view is not
		// added to it yet.
		View root = inflater.inflate(R.layout.dialog_wallpaper_option, parent, false);
		// Adding happens before any lookup, so if a view is missing, the root is already inside
		// parent when the exception is thrown.
		if (attachToParent) parent.addView(root);
		// id names the view being looked up, so the error reports the first missing one.
		int id;
		// Each lookup breaks out of this labeled block on null and skips the constructor. For
		// example, if llHome is missing, id still holds R.id.llHome and no later id is tried.
		missingId: {
			id = R.id.ivBoth;
			ImageView ivBoth = ViewBindings.findChildViewById(root, id);
			if (ivBoth == null) break missingId;
			id = R.id.ivHomeScreen;
			ImageView ivHomeScreen = ViewBindings.findChildViewById(root, id);
			if (ivHomeScreen == null) break missingId;
			id = R.id.ivLockScreen;
			ImageView ivLockScreen = ViewBindings.findChildViewById(root, id);
			if (ivLockScreen == null) break missingId;
			id = R.id.llBoth;
			LinearLayout llBoth = ViewBindings.findChildViewById(root, id);
			if (llBoth == null) break missingId;
			id = R.id.llHome;
			LinearLayout llHome = ViewBindings.findChildViewById(root, id);
			if (llHome == null) break missingId;
			id = R.id.llLock;
			LinearLayout llLock = ViewBindings.findChildViewById(root, id);
			if (llLock == null) break missingId;
			id = R.id.tvApply;
			MaterialTextView tvApply = ViewBindings.findChildViewById(root, id);
			if (tvApply == null) break missingId;
			id = R.id.tvBoth;
			MaterialTextView tvBoth = ViewBindings.findChildViewById(root, id);
			if (tvBoth == null) break missingId;
			id = R.id.tvHomeScreen;
			MaterialTextView tvHomeScreen = ViewBindings.findChildViewById(root, id);
			if (tvHomeScreen == null) break missingId;
			id = R.id.tvLockScreen;
			MaterialTextView tvLockScreen = ViewBindings.findChildViewById(root, id);
			if (tvLockScreen == null) break missingId;
			// The cast requires the layout's top-level view to be a LinearLayout; any other root
			// type fails here with a ClassCastException.
			return new DialogWallpaperOptionBinding((LinearLayout) root, ivBoth, ivHomeScreen, ivLockScreen, llBoth, llHome, llLock, tvApply, tvBoth, tvHomeScreen, tvLockScreen);
		}
		// getResourceName turns the numeric id into its package:type/entry form for the message.
		String r = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
