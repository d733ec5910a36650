/*
 * Maps the fragment_lie_detector layout to typed fields: a banner container, four images, a Lottie
 * animation, a RippleBackground and a guide text. The class is abstract with a protected
 * constructor, so instances come only from subclasses. inflate creates the tree, finds the eight
 * children in a fixed order and builds the subclass from them. The first child that cannot be
 * found ends inflate with a NullPointerException naming its id, and no binding is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LieDetectorBindingImpl;
import button.craft.ideas.R;
import button.craft.ideas.ui.widget.RippleBackground;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the lie detector screen's views. inflate builds a LieDetectorBindingImpl, the type the
 * Java actions cast the fragment's binding to. getRoot returns the LinearLayout.
 */
public abstract class FragmentLieDetectorBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;
	@NonNull
	public final FrameLayout banner;
	@NonNull
	public final ImageView imageLie;
	@NonNull
	public final ImageView imageTruth;
	@NonNull
	public final ImageView ivFinger;
	@NonNull
	public final ImageView ivSetting;
	@NonNull
	public final LottieAnimationView lottieHeart;
	@NonNull
	public final RippleBackground rippleBackground;
	@NonNull
	public final MaterialTextView tvGuide;

	/**
	 * Four ImageView arguments sit next to each other, so swapping two of them still compiles but
	 * binds the wrong view.
	 */
	protected FragmentLieDetectorBinding(@NonNull LinearLayout root,
			@NonNull FrameLayout banner,
			@NonNull ImageView imageLie,
			@NonNull ImageView imageTruth,
			@NonNull ImageView ivFinger,
			@NonNull ImageView ivSetting,
			@NonNull LottieAnimationView lottieHeart,
			@NonNull RippleBackground rippleBackground,
			@NonNull MaterialTextView tvGuide) {
		this.root = root;
		this.banner = banner;
		this.imageLie = imageLie;
		this.imageTruth = imageTruth;
		this.ivFinger = ivFinger;
		this.ivSetting = ivSetting;
		this.lottieHeart = lottieHeart;
		this.rippleBackground = rippleBackground;
		this.tvGuide = tvGuide;
	}

	/**
	 * Being final, a subclass cannot return any root other than the one inflate passed in.
	 */
	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentLieDetectorBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the root's layout_ attributes produce no layout params, and the
		// caller must attach the view itself.
		View root = inflater.inflate(R.layout.fragment_lie_detector, null, false);
		// id names the view being looked up, so the error reports the first missing one.
		int id;
		// Lookups run from banner to tvGuide; when several views are missing, the error names the
		// earliest one in this order.
		missingId: {
			id = R.id.banner;
			FrameLayout banner = ViewBindings.findChildViewById(root, id);
			if (banner == null) break missingId;
			id = R.id.imageLie;
			ImageView imageLie = ViewBindings.findChildViewById(root, id);
			if (imageLie == null) break missingId;
			id = R.id.imageTruth;
			ImageView imageTruth = ViewBindings.findChildViewById(root, id);
			if (imageTruth == null) break missingId;
			id = R.id.ivFinger;
			ImageView ivFinger = ViewBindings.findChildViewById(root, id);
			if (ivFinger == null) break missingId;
			id = R.id.ivSetting;
			ImageView ivSetting = ViewBindings.findChildViewById(root, id);
			if (ivSetting == null) break missingId;
			id = R.id.lottieHeart;
			LottieAnimationView lottieHeart = ViewBindings.findChildViewById(root, id);
			if (lottieHeart == null) break missingId;
			id = R.id.rippleBackground;
			RippleBackground rippleBackground = ViewBindings.findChildViewById(root, id);
			if (rippleBackground == null) break missingId;
			id = R.id.tvGuide;
			MaterialTextView tvGuide = ViewBindings.findChildViewById(root, id);
			if (tvGuide == null) break missingId;
			return new LieDetectorBindingImpl((LinearLayout) root, banner, imageLie, imageTruth, ivFinger, ivSetting, lottieHeart, rippleBackground, tvGuide);
		}
		String r = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + r);
	}
}
