/*
 * Transparent drawing surface that answers touches with lightning, sound and vibration. A press or
 * drag redraws the whole surface with bolts running from the four screen corners to the finger,
 * keeps the sound playing and vibrates briefly. Lifting the finger clears the surface and pauses
 * the sound. Press and release are reported to analytics.
 */
package button.craft.ideas.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import analytics.AnalyticsTracker;

import button.craft.ideas.R;

import effects.Lightning;

import java.util.Random;

public class ElectricScreenView extends SurfaceView implements SurfaceHolder.Callback {
    public Canvas canvas;
    public Context context;
    public Lightning lightning;
    public SurfaceHolder holder;
    public MediaPlayer player;

    @SuppressLint({"UseSparseArrays"})
    public ElectricScreenView(Context context2, AttributeSet attributeSet) {
        super(context2);
        context = context2;
        SurfaceHolder holder2 = getHolder();
        holder = holder2;
        // Cleared pixels show the views behind the surface.
        holder2.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
        setKeepScreenOn(true);
        setFocusable(true);
        setLongClickable(true);
        // The sound is created once per view; because release pauses it, the next press resumes it
        // rather than restarting it.
        player = MediaPlayer.create(getContext(), R.raw.lightning_sound);
        lightning = new Lightning();
    }

    public final void drawLightning(float f, float f2) {
        // lockCanvas yields null while the surface is unavailable, and in that case nothing is
        // drawn.
        canvas = holder.lockCanvas();
        if (canvas != null) {
            // Corner positions use the display size, not the view size: on a 1080 by 1920 display,
            // bolts start at x 0 and 1080 and at y 0 and 1880.
            int i = context.getResources().getDisplayMetrics().widthPixels;
            // Clearing each frame leaves only the bolts for the current touch point.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // Each call gets a fresh random value from 0 to 39 as its last argument.
            lightning.drawBolt(0.0f, 0.0f, f, f2, new Random().nextInt(40), canvas);
            lightning.drawBolt(0.0f, 0.0f, f, f2, new Random().nextInt(40), canvas);
            float f3 = (float) i;
            lightning.drawBolt(f3, 0.0f, f, f2, new Random().nextInt(40), canvas);
            lightning.drawBolt(f3, 0.0f, f, f2, new Random().nextInt(40), canvas);
            int i2 = context.getResources().getDisplayMetrics().heightPixels - 40;
            float f4 = i2;
            lightning.drawBolt(0.0f, f4, f, f2, new Random().nextInt(40), canvas);
            lightning.drawBolt(0.0f, f4, f, f2, new Random().nextInt(40), canvas);
            lightning.drawBolt(f3, f4, f, f2, new Random().nextInt(40), canvas);
            lightning.drawBolt(f3, f4, f, f2, new Random().nextInt(40), canvas);
            lightning.drawBranch(f, f2, f, f2, new Random().nextInt(40), canvas);
            lightning.drawBranch(f, f2, f, f2, new Random().nextInt(40), canvas);
            // Posting releases the canvas taken by lockCanvas, so the two calls must pair up.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Raw action codes are 0 for press, 1 for release and 2 for drag; any other code reaches
        // only the final super call.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    drawLightning(motionEvent.getX(), motionEvent.getY());
                    if (!player.isPlaying()) {
                        player.start();
                    }
                    ((Vibrator) getContext().getSystemService("vibrator")).vibrate(100L);
                }
            } else {
                canvas = holder.lockCanvas();
                Canvas canvas2 = this.canvas;
                if (canvas2 != null) {
                    canvas2.drawColor(0, PorterDuff.Mode.CLEAR);
                    holder.unlockCanvasAndPost(this.canvas);
                }
                player.pause();
                AnalyticsTracker.logEvent(getContext(), "cancel_electric", null);
            }
        } else {
            drawLightning(motionEvent.getX(), motionEvent.getY());
            ((Vibrator) getContext().getSystemService("vibrator")).vibrate(100L);
            if (!player.isPlaying()) {
                player.start();
            }
            AnalyticsTracker.logEvent(getContext(), "touch_to_play_electric", null);
        }
        // The view is long-clickable, so the default handler reports the event as consumed and the
        // rest of the gesture keeps arriving.
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Bolt, glow and halo paints all take the same color.
     */
    public void setColorPaint(int i) {
        Lightning lightning2 = lightning;
        lightning2.boltPaint.setColor(i);
        lightning2.glowPaint.setColor(i);
        lightning2.haloPaint.setColor(i);
    }

    /**
     * Drawing is driven only by touch events, so surface changes need no handling.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
