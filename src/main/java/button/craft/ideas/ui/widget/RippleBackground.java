/*
 * Layout that shows expanding circles from its center. At construction it reads size, color,
 * timing and count attributes, adds that many centered circle views and builds one animator set.
 * The set scales each circle from 1 to the maximum scale while fading it out, repeating forever.
 * Start delays are staggered by the duration divided by the count, so circles leave the center at
 * even intervals. Building the set does not start it.
 */
package button.craft.ideas.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import analytics.AnalyticsTracker;

import button.craft.ideas.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {

    public Paint paint;
    public int duration;
    public int rippleCount;
    public int rippleStyle;
    public float baseRadius;
    public float ringGap;
    public int delay;
    public RelativeLayout.LayoutParams layoutParams;
    public AnimatorSet animatorSet;
    public int color;
    public float maxScale;
    public ArrayList<Animator> animators;
    public ArrayList<Ripple> rippleViews = new ArrayList<>();
    public boolean started = false;

    public RippleBackground(Context paramContext, AttributeSet paramAttributeSet) {

        super(paramContext, paramAttributeSet);

        // In the layout editor no attributes are read and no circles are added.
        if (!isInEditMode()) {
            if (paramAttributeSet == null) {
                throw new IllegalArgumentException("Attributes should be provided to this view,");
            }
            // Attribute indices: 0 color, 1 duration, 2 ring gap, 3 count, 4 maximum scale, 5 base
            // radius, 6 style.
            TypedArray typedArray = (paramContext).obtainStyledAttributes(paramAttributeSet, R.styleable.RippleBackground);
            color = typedArray.getColor(0, getResources().getColor(R.color.blue_primary));
            this.baseRadius = typedArray.getDimension(5, getResources().getDimension(R.dimen._2sdp));
            this.ringGap = typedArray.getDimension(2, getResources().getDimension(R.dimen._2sdp));
            this.duration = typedArray.getInt(1, 3000);
            this.rippleCount = typedArray.getInt(3, 6);
            this.maxScale = typedArray.getFloat(4, 6.0F);
            this.rippleStyle = typedArray.getInt(6, 0);
            typedArray.recycle();
            // The defaults give 3000 / 6 = 500 ms between circles; a count of 0 throws
            // ArithmeticException here.
            this.delay = (this.duration / this.rippleCount);
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            // Style 0 draws filled discs, with the base radius forced to 0 so each disc reaches
            // its view's edge; any other style draws outlines.
            if (this.rippleStyle == 0) {
                this.baseRadius = 0.0F;
                this.paint.setStyle(Paint.Style.FILL);
            } else {
                this.paint.setStyle(Paint.Style.STROKE);
            }
            this.paint.setColor(color);
            // lets calculate the different parameters required for the layout
            // in which ripple will render
            int i = (int) ((this.baseRadius + this.ringGap) * 2.0F);
            this.layoutParams = new RelativeLayout.LayoutParams(i, i);
            this.layoutParams.addRule(CENTER_IN_PARENT, -1);

            animatorSet = new AnimatorSet();
            this.animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            this.animators = new ArrayList<Animator>();
            for (int j = 0; j < this.rippleCount; j++) {
                Ripple ripple = new Ripple(getContext());
                addView(ripple, this.layoutParams);
                this.rippleViews.add(ripple);

                // The property name resolves to setScaleX on the circle view.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ripple, "ScaleX", 1.0F, this.maxScale);
                // A repeat count of -1 repeats without end.
                scaleXAnimator.setRepeatCount(-1);
                scaleXAnimator.setRepeatMode(ValueAnimator.RESTART);
                // The j-th circle waits j times the delay: with the defaults that is 0, 500 and so
                // on up to 2500 ms.
                scaleXAnimator.setStartDelay(this.delay * (long) j);
                scaleXAnimator.setDuration(this.duration);
                this.animators.add(scaleXAnimator);

                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ripple, "ScaleY", 1.0F, this.maxScale);
                scaleYAnimator.setRepeatCount(-1);
                scaleYAnimator.setRepeatMode(ValueAnimator.RESTART);
                scaleYAnimator.setStartDelay(this.delay * (long) j);
                scaleYAnimator.setDuration(this.duration);
                this.animators.add(scaleYAnimator);

                // Fading from opaque to clear over the same span hides each circle as it reaches
                // full size.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ripple, "Alpha", 1.0F, 0.0F);
                alphaAnimator.setRepeatCount(-1);
                alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
                alphaAnimator.setStartDelay((long) j * this.delay);
                alphaAnimator.setDuration(this.duration);
                this.animators.add(alphaAnimator);
            }
            // All animators run together, each held back only by its own start delay, and the
            // set's interpolator applies to every one.
            this.animatorSet.playTogether(this.animators);
        }
    }

    public final class Ripple extends View {

        public Ripple(Context paramContext) {

            super(paramContext);
            // Circles start hidden.
            setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onDraw(Canvas canvas) {

            // Integer division rounds down: a view 9 px wide gives a radius of 4.
            float radius = Math.min(getWidth(), getHeight()) / 2;
            // The circle is centered in the view and shrunk by the base radius: an 8 px view with
            // base radius 2 draws a circle of radius 2.
            canvas.drawCircle(radius, radius, radius - RippleBackground.this.baseRadius, RippleBackground.this.paint);

        }

    }
}
