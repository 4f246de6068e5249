/*
 * Overlay view that outlines a detected document as a closed four-corner shape, colored by the
 * detection state. Each animateTo call stores the state and makes the new quad the target.
 * currentBox's corners then slide from the previous quad to the target over 50 ms, and every
 * animation frame triggers a redraw. The look comes from styled attributes read once in the
 * constructor. drawingMode decides in which states anything is drawn, and drawingStyle decides
 * whether the shape is filled, outlined or both.
 */
package com.jalrilor.sdk;

import com.jalrilor.sdk.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class DocumentBoxView extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Detection states passed to animateTo. onDraw picks one of the three colors from them, and
     * any unknown value is drawn in the not-found color.
     */
    public final static int STATE_NOT_FOUND = 0;
    public final static int STATE_FOUND_BUT_NEED_ZOOM = 1;
    public final static int STATE_FOUND_OK = 2;
    /**
     * Values for drawingStyle. With both, the fill is painted first and the outline over it.
     */
    public final static int STYLE_FILL = 0;
    public final static int STYLE_STROKE = 1;
    public final static int STYLE_FILL_AND_STROKE = 2;

    public int state = DocumentBoxView.STATE_NOT_FOUND;
    // 0: never drawn, 1: only when found, 2: only when not found, 3: always
    public int drawingMode = 3;
    public int drawingStyle = 2;
    public float strokeSize = 3;
    /**
     * Replaced only when the attribute is present; for example, 0.5 becomes (int) 127.5 = 127.
     */
    public int strokeAlpha = 250;
    /**
     * The constructor replaces this with the attribute value times 255; the default 0.2 gives 51.
     */
    public int fillAlpha = 50;

    public final Path path;
    public final Paint paint;
    public final int colorFoundZoom;
    public final int colorFound;
    public final int colorNotFound;
    /**
     * previousBox is where the next animation starts, and targetBox is the latest requested quad.
     * currentBox is the drawn quad, whose corner objects the animators change in place.
     */
    public DocumentQuad previousBox;
    public DocumentQuad targetBox;
    public DocumentQuad currentBox;

    public DocumentBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.JalriLorCameraView, defStyle, 0);
            // Final fields must be assigned on every path, so a null array sets all three colors
            // to 0, which is fully transparent. The other fields keep their declared defaults. The
            // finally block still runs but has nothing to recycle.
            if (a == null) {
                this.colorFoundZoom = 0;
                this.colorFound = 0;
                this.colorNotFound = 0;
                return;
            }
            this.fillAlpha = (int) (255 * a.getFloat(R.styleable.JalriLorCameraView_boxFillAlpha, 0.2f));
            this.colorFoundZoom = a.getColor(R.styleable.JalriLorCameraView_boxFoundButNeedZoomColor, Color.BLUE);
            this.colorFound = a.getColor(R.styleable.JalriLorCameraView_boxFoundColor, Color.GREEN);
            this.colorNotFound = a.getColor(R.styleable.JalriLorCameraView_boxNotFoundColor, Color.RED);
            if (a.hasValue(R.styleable.JalriLorCameraView_boxStrokeAlpha)) {
                this.strokeAlpha = (int) (255 * a.getFloat(R.styleable.JalriLorCameraView_boxStrokeAlpha, 0.2f));
            }
            // getDimension converts the attribute's unit to pixels; without the attribute the
            // width is 3.
            this.strokeSize = a.getDimension(R.styleable.JalriLorCameraView_boxStrokeSize, 3);
            this.drawingMode = a.getInt(R.styleable.JalriLorCameraView_drawingBoxMode, 3);
            this.drawingStyle = a.getInt(R.styleable.JalriLorCameraView_drawingBoxStyle, 2);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    public final void animateTo(float[] box, int state) {
        this.state = state;

        // State is still stored when drawing is skipped, and the redraw hides the stale box.
        if (isBoxHidden()) {
            invalidate();
            return;
        }

        final DocumentQuad newTargetBox = new DocumentQuad(box);
        targetBox = newTargetBox;

        // The first call has no previous quad, so it shows the target at once. Later calls animate
        // each corner's x and y from the previous quad's position to the target's position.
        if (previousBox != null) {
            final AnimatorSet set = new AnimatorSet();

            for (int i = 0; i < 4; i++) {
                final ObjectAnimator o1 = ObjectAnimator.ofFloat(currentBox.corners[i], "x", previousBox.corners[i].posX, targetBox.corners[i].posX);
                final ValueAnimator o2 = ObjectAnimator.ofFloat(currentBox.corners[i], "y", previousBox.corners[i].posY, targetBox.corners[i].posY);
                // All eight animators share one set and duration, so one update listener is enough
                // to redraw once per frame.
                if (i == 3) {
                    o2.addUpdateListener(this);
                }
                set.playTogether(o1, o2);
            }

            set.setDuration(50);
            set.start();

        } else {
            currentBox = newTargetBox;
            invalidate();
        }
        // The target becomes the next start point even while this animation is still running. A
        // quick second call therefore starts from the target rather than from where the corners
        // are on screen.
        previousBox = this.targetBox;
    }

    /**
     * For example, drawingMode 1 with STATE_FOUND_BUT_NEED_ZOOM is hidden, and drawingMode 2 with
     * STATE_FOUND_OK is hidden.
     */
    private boolean isBoxHidden() {
        return drawingMode == 0 || (drawingMode == 1 && state != STATE_FOUND_OK)
                || (drawingMode == 2 && state == STATE_FOUND_OK);
    }

    public final void reset() {
        // Moves every corner to zero while keeping the current state, animated if a previous quad
        // exists.
        animateTo(new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, state);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final DocumentQuad box = this.currentBox;

        // Nothing is drawn before the first animateTo assigns currentBox.
        if (box == null || box.corners.length == 0) {
            return;
        }

        // Checked again here because the state or mode may have changed since the box was set.
        if (isBoxHidden()) return;
        path.reset();

        path.moveTo(box.corners[0].posX, box.corners[0].posY);
        for (int i = 1; i < box.corners.length; i++) {
            path.lineTo(box.corners[i].posX, box.corners[i].posY);
        }
        // Closing adds the edge from the last corner back to the first.
        path.close();

        final int color;
        switch (state) {
            case STATE_FOUND_OK:
                color = colorFound;
                break;

            case STATE_FOUND_BUT_NEED_ZOOM:
                color = colorFoundZoom;
                break;

            case STATE_NOT_FOUND:
            default:
                color = colorNotFound;
                break;
        }
        paint.setColor(color);

        if (drawingStyle == STYLE_FILL_AND_STROKE || drawingStyle == STYLE_FILL) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(strokeSize);
            // The alpha is set after setColor because setColor replaces the alpha with the color's
            // own alpha.
            paint.setAlpha(fillAlpha);
            canvas.drawPath(path, paint);
        }
        if (drawingStyle == STYLE_FILL_AND_STROKE || drawingStyle == STYLE_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeSize);
            paint.setAlpha(strokeAlpha);
            canvas.drawPath(path, paint);
        }
    }


}
