/*
 * Draws a ticket-shaped card behind its children: a white-filled, shadowed outline inset by the
 * padding, with a zigzag of triangles along its bottom edge. init sets the padding and triangle
 * height from screen density. onMeasure rebuilds the path from the measured size. draw paints that
 * path before the normal background and children.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TicketView extends RelativeLayout {

    private static final double DEFAULT_ANGLE = 75f;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;

    public int padding;

    public double angle = DEFAULT_ANGLE;
    public Path ticketPath;
    public Paint borderPaint;
    public Paint fillPaint;
    public int fillColor = DEFAULT_BACKGROUND_COLOR;

    public int triangleHeight = 25;

    public TicketView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        ticketPath = new Path();
        init(context);
    }

    public TicketView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ticketPath = new Path();
        init(context);
    }

    public final void init(final Context context) {
        Resources r = context.getResources();

        final float density = r.getDisplayMetrics().density;
        // At density 2 this gives 8 px of padding and a 16 px triangle height, replacing the field
        // default of 25.
        padding = (int) (4 * density);
        triangleHeight = (int) (8 * density);

        // Border
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(1);
        borderPaint.setPathEffect(null);
        borderPaint.setColor(0xFF000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setShadowLayer(padding / 2f, 0f, 0f, 0xFF333333);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        // The software layer lets the shadow layer on borderPaint be drawn around the path.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        setBackgroundColor(Color.TRANSPARENT);
        // The extra bottom padding keeps children above the zigzag teeth.
        setPadding(padding, padding, padding, padding + triangleHeight);
    }

    static public double computeOffset(final double height, final double angle) {
        // Converts degrees to radians and scales the arc tangent by the height. For 75 degrees and
        // height 16, atan(1.309) ≈ 0.918, which gives an offset of about 14.7.
        return (height * Math.atan(angle * Math.PI / 180f));

    }

    static public int computeTriangleCount(final double offset, final double width) {
        // Adding one keeps at least one triangle even when the width is zero. A width of 300 with
        // an offset of 14.7 gives floor(10.2) + 1 = 11.
        return (int) Math.floor(width / (2f * offset)) + 1;
    }

    static public double computeSegmentWidth(final int triangleCount, final double width) {
        // Each triangle spans two segments, so 300 / 11 / 2 ≈ 13.64, and 11 triangles cover
        // exactly the width.
        return width / triangleCount / 2f;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int height = getMeasuredHeight();
        final int totalWidth = getMeasuredWidth();

        // An empty path makes draw paint nothing until a real size is measured.
        if (height <= 0 || totalWidth <= 0) {
            ticketPath.reset();
            return;
        }

        final int width = totalWidth - (2 * padding);
        final double offset = computeOffset(triangleHeight, angle);
        final int triangleCount = computeTriangleCount(offset, width);
        final float segmentWidth = (float) computeSegmentWidth(triangleCount, width);

        ticketPath.reset();
        ticketPath.moveTo(padding, padding);
        ticketPath.rLineTo(0, height - (2 * padding));
        // Zigzag bottom edge
        for (int i = 0; i < triangleCount; ++i) {
            ticketPath.rLineTo(segmentWidth, -triangleHeight);
            ticketPath.rLineTo(segmentWidth, triangleHeight);
        }
        // The right edge climbs back to the top padding, and close draws the top edge back to the
        // start point.
        ticketPath.rLineTo(0, -height + 2 * padding);
        ticketPath.close();
    }

    @Override
    public void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.drawPath(ticketPath, borderPaint);
        canvas.drawPath(ticketPath, fillPaint);

        super.draw(canvas);
    }

    public int getTriangleHeight() {
        return triangleHeight;
    }
}
