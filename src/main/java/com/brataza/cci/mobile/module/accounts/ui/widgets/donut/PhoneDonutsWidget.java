package com.brataza.cci.mobile.module.accounts.ui.widgets.donut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;

import fr.lorveto.android.common.cci.R;

/**
 * Donut chart widget used on phone layouts.
 */
public class PhoneDonutsWidget extends AbstractDonutsWidget {

    public PhoneDonutsWidget(Context context) {
        super(context);
        init();
    }

    public PhoneDonutsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void init() {
        super.init();
        sizeStroke = getResources().getDimensionPixelSize(R.dimen.cci_phone_rop_donuts_size_stroke);
    }

    @Override
    public void onAttachedToWindow() {
        if (itemSelected != null) {
            pivotBitmapWithoutAnimation(itemSelected);
        } else {
            // With no selection the first item is used, so this throws if listDonutsVO is empty.
            pivotBitmapWithoutAnimation(listDonutsVO.get(0));
        }

        super.onAttachedToWindow();
    }

    /**
     * Draws every donut item as a ring segment onto a new bitmap sized to the view,
     * then pivots it to the selected item (or the first one).
     */
    private void buildDonuts() {
        int defaultDonutSize = 100;
        // The donut is square: its side is the smaller of the width and the height left above the
        // bottom margin.
        if (getWidth() > getHeight() - marginBottom)
            size = getHeight() - marginBottom;
        else
            size = getWidth();
        // This fallback keeps createBitmap from being called with a zero size.
        if (size == 0)
            size = defaultDonutSize;
        // This overrides the dimension set in init, so the ring is always 40% of the donut size
        // once it is built.
        sizeStroke = size * .40;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.bottomMargin = marginBottom;
        setLayoutParams(lp);

        if (gravity != 0)
            lp.gravity = gravity;
        else
            lp.gravity = Gravity.CENTER;
        // Keep the previous bitmap so it can be recycled once the new one is shown
        Bitmap oldBitmap = bitmap;
        // Create the bitmap
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Create a canvas to draw onto the new bitmap

        canvas = new Canvas(bitmap);
        rectF = new RectF(1, 1, size - 2, size - 2);

        // The inner oval is inset by half the stroke on each side. With size 200 and stroke 80 it
        // spans 40 to 160, leaving a hole 120 pixels wide.
        RectF centerOvale = new RectF((float) (sizeStroke / 2),
                (float) (sizeStroke / 2), (float) (size - sizeStroke / 2),
                (float) (size - sizeStroke / 2));
        double degrees = 0;
        // cycling through the items of the donut

        currentPivot = 0;
        for (int i = 0; i < listDonutsVO.size(); i++) {
            DonutsItemVO donutsItemVO = listDonutsVO.get(i);
            double sweepAngle = getAngle(donutsItemVO);
            Path path = new Path();
            // Each item's start angle is stored before drawing so the widget can pivot to it
            // later.
            donutsItemVO.setCurrentAngle((float) degrees);
            paint.setColor(donutsItemVO.getColor());
            // A 360-degree arc would start and end at the same point and the path would not form a
            // closed ring, so it is drawn as 359 degrees.
            if (sweepAngle == 360) {
                sweepAngle = 359;
                path.arcTo(rectF, (float) degrees, (float) sweepAngle);
                path.arcTo(centerOvale, (float) degrees + (float) sweepAngle, (float) -sweepAngle);
                path.close();
                canvas.drawPath(path, paint);
                // Small overlapping segment to close the gap of the full ring
                path = new Path();
                // The missing degree is covered by a 3-degree overlap from 358 to 361, drawn by
                // the common drawPath below.
                path.arcTo(rectF, 358f, 3f);
                path.arcTo(centerOvale, 361f, -3f);
                path.close();

            } else {
                path.arcTo(rectF, (float) degrees, (float) sweepAngle);
                path.arcTo(centerOvale, (float) degrees + (float) sweepAngle, (float) -sweepAngle);
                path.close();
            }
            canvas.drawPath(path, paint);
            degrees += sweepAngle;
        }

        setImageBitmap(bitmap);
        if (itemSelected != null) {
            pivotBitmapWithoutAnimation(itemSelected);
        } else
            pivotBitmapWithoutAnimation(listDonutsVO.get(0));
        // The old bitmap is recycled only after the new one is set, so the view never shows a
        // recycled bitmap.
        if (oldBitmap != null)
            oldBitmap.recycle();
    }


    // Sets up the paint and builds the donut once the view has been laid out
    public void updateDonuts() {
        this.paint = new Paint();
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The view is first stretched to fill its parent so the layout pass reports the space
        // available. buildDonuts then shrinks it to a square.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = marginBottom;
        setLayoutParams(lp);
        final ViewTreeObserver observer = getViewTreeObserver();

        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The donut is built only when there is positive width and height above the bottom
                // margin. The listener is removed once the donut is built, so later passes never
                // trigger a rebuild.
                if (getWidth() > 0 && getHeight() - marginBottom > 0) {
                    buildDonuts();
                    ViewTreeObserver vto = getViewTreeObserver();
                    if (vto.isAlive())
                        vto.removeGlobalOnLayoutListener(this);
                }
            }

        });
    }
}
