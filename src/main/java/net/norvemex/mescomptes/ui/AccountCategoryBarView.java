/*
 * Draws a horizontal progress bar as a light grey rounded track with a coloured rounded fill on
 * top. onMeasure stores the view size in bounds. setFractionAndColor stores the fill length and
 * colour and asks for a redraw. onDraw paints from both, so a draw before measuring sees
 * zero-sized bounds and shows nothing.
 */
package net.norvemex.mescomptes.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

public class AccountCategoryBarView extends View {

    public Paint paint;
    public float fraction;
    public RectF bounds;
    public int color;

    public AccountCategoryBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF(0, 0, 0, 0);
    }

    /**
     * The fraction is a share of the measured width, for example 0.5 fills half the bar.
     * invalidate makes the new values show on the next frame.
     */
    public void setFractionAndColor(float fraction, @ColorInt int color) {
        this.fraction = fraction;
        this.color = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A radius of half the height makes both ends of the track fully round.
        float cornerRadius = bounds.height() / 2f;
        paint.setColor(Color.parseColor("#e3e3e3"));
        canvas.drawRoundRect(
                bounds,
                cornerRadius,
                cornerRadius,
                paint);

        // A zero or negative fraction draws only the grey track.
        if (fraction > 0f) {

            paint.setColor(color);
            // The fill is clamped to at most the full width and at least the height, so any
            // positive fraction shows at least a round dot: with width 200, height 10 and fraction
            // 0.02, 4 is raised to 10.
            canvas.drawRoundRect(
                    new RectF(0f, 0, Math.max(Math.min(bounds.width() * fraction, bounds.width()), bounds.height()), bounds.height()),
                    cornerRadius,
                    cornerRadius,
                    paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The spec sizes are used whatever the measure mode is.
        bounds.set(0, 0, specWidth, specHeight);
    }
}
