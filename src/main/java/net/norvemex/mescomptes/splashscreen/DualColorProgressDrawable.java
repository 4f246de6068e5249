/*
 * Draws an indeterminate progress bar as a rounded background track with a rounded bar sliding
 * across it and bouncing between the two ends. setBounds builds both rectangles and the corner
 * radius, so it must run before draw or advance. start() then drives a loop: run() moves the bar
 * by one tick, invalidates the drawable and reschedules itself about every 16 ms through the
 * drawable's callback, until stop() unschedules it.
 */
package net.norvemex.mescomptes.splashscreen;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

public class DualColorProgressDrawable extends Drawable implements Animatable, Runnable {

    public final int backgroundColor;
    public final int progressColor;
    public final int tickSize;
    public final int progressWidth;

    /**
     * Guards start and stop so that at most one scheduled loop exists at a time.
     */
    public boolean running = false;
    public RectF baseRect;
    public RectF movingRect;
    public Paint paint;
    /**
     * When true the bar moves left, toward x 0; when false it moves right. advance flips it at
     * each end.
     */
    public boolean movingForward;
    public int cornerRadius;

    public DualColorProgressDrawable(int backgroundColor, int progressColor, int progressWidth, int tickSize) {
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.progressWidth = progressWidth;
        this.tickSize = tickSize;

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void draw(Canvas canvas) {
        // The background is painted first so the bar lands on top of it.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(baseRect, cornerRadius, cornerRadius, paint);
        paint.setColor(progressColor);
        canvas.drawRoundRect(movingRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void start() {
        if (!isRunning()) {
            running = true;
            // run() is called directly, so the first step and redraw happen at once rather than 16
            // ms later.
            run();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            // Removes the pending run callback so no further frames are scheduled; clearing
            // running lets a later start() begin a new loop.
            unscheduleSelf(this);
            running = false;
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        advance();
        invalidateSelf();
        // scheduleSelf goes through the drawable's Callback; with no callback attached, nothing is
        // posted and the loop stops after this frame.
        scheduleSelf(this, AnimationUtils.currentAnimationTimeMillis() + 16); // 60hz refresh rate
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        baseRect = new RectF(left, top, right, bottom);
        // The bar starts at x 0 and spans the full height; for example, a progressWidth of 60
        // gives 0..60.
        movingRect = new RectF(0, top, progressWidth, bottom);
        // Half the height makes the ends semicircular; a 12 px tall bar gets radius 6.
        cornerRadius = (int) (baseRect.height() / 2);
    }

    public final void advance() {
        Rect bounds = getBounds();
        // The right limit is the bounds' right edge, while the left limit checked below is x 0.
        int boundRight = bounds.right;

        int step = tickSize;
        int direction = movingForward ? -1 : 1;
        movingRect.offset(direction * step, 0);

        // Bounce back when the moving bar reaches either end
        if (movingRect.left <= 0) {
            // Shifting by -left snaps the bar back to exactly x 0 before reversing.
            movingRect.offset(-movingRect.left, 0);
            movingForward = !movingForward;
        }
        // Example with a right edge of 300, width 60 and tick 7, moving right from 0..60: after 35
        // steps the bar is at 245..305, so it shifts back by 5 to 240..300 and the direction
        // flips. With tick 8 it lands exactly on 300 and still flips, because the test is >=.
        if (movingRect.right >= boundRight) {
            movingRect.offset(boundRight - movingRect.right, 0);
            movingForward = !movingForward;
        }
    }
}
