package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.LieDetectorBinding;

/**
 * Many arguments share a type: three ImageViews, three row layouts and four text views. Only
 * argument order keeps each one in its own field.
 */
public final class ItemGridBinding implements LieDetectorBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final ImageView thumbnail;
	@NonNull
	public final ImageView badge;
	@NonNull
	public final LinearLayout rowOne;
	@NonNull
	public final LinearLayout rowTwo;
	@NonNull
	public final LinearLayout rowThree;
	@NonNull
	public final MaterialTextView titleOne;
	@NonNull
	public final MaterialTextView titleTwo;
	@NonNull
	public final MaterialTextView valueOne;
	@NonNull
	public final MaterialTextView valueTwo;

	public ItemGridBinding(@NonNull LinearLayout root,
			@NonNull ImageView icon,
			@NonNull ImageView thumbnail,
			@NonNull ImageView badge,
			@NonNull LinearLayout rowOne,
			@NonNull LinearLayout rowTwo,
			@NonNull LinearLayout rowThree,
			@NonNull MaterialTextView titleOne,
			@NonNull MaterialTextView titleTwo,
			@NonNull MaterialTextView valueOne,
			@NonNull MaterialTextView valueTwo) {
		this.root = root;
		this.icon = icon;
		this.thumbnail = thumbnail;
		this.badge = badge;
		this.rowOne = rowOne;
		this.rowTwo = rowTwo;
		this.rowThree = rowThree;
		this.titleOne = titleOne;
		this.titleTwo = titleTwo;
		this.valueOne = valueOne;
		this.valueTwo = valueTwo;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}
}
