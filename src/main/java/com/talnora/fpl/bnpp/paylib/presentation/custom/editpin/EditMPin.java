/*
 * Draws each PIN slot as a circle: empty slots get an outline and typed digits a filled circle
 * with an outline on top, so the digit values are never shown. Circles are centred vertically with
 * a radius of half the text size. Colours and paints are created in readAttributes, which runs
 * during the base constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom.editpin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.talnora.fpl.bnpp.paylib.R;

public class EditMPin extends CustomizableEdit {

    public int inactiveColor;
    public int activeColor;

    /**
     * Both paints are assigned in readAttributes while the base constructor runs, so they must
     * keep having no initializer here or they would be reset to null.
     */
    public Paint strokePaint;
    public Paint fillPaint;

    public EditMPin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditMPin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawPlaceholder(Canvas canvas, int color, float x, float width, boolean currentChar) {
        int y = getHeight() / 2;
        float radius = getTextSize() / 2;

        // The outline colour switches between active and inactive depending on whether this slot
        // is the next one to fill.
        strokePaint.setColor(currentChar ? activeColor : inactiveColor);
        canvas.drawCircle(x, y, radius, strokePaint);


    }

    @Override
    public void drawCharacter(Canvas canvas, int color, float x, float width, String value, boolean currentChar) {
        int y = getHeight() / 2;
        float radius = getTextSize() / 2;

        strokePaint.setColor(currentChar ? activeColor : inactiveColor);
        // The fill is drawn before the outline so the stroke stays visible around the filled
        // circle.
        canvas.drawCircle(x, y, radius, fillPaint);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    @Override
    public float getExpectedHeight() {
        // Example: text size 40px, no padding and density 2 give 40 + 0 + 8 * 2 = 56px, leaving
        // 4dp of space above and below the circles.
        return getTextSize() + getPaddingTop() + getPaddingBottom() + dpToPx(4) * 2;
    }

    @Override
    public void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);

        //Default colors
        inactiveColor = getContext().getResources().getColor(R.color.paylib__white_color);
        activeColor = getContext().getResources().getColor(R.color.paylib__white_color);

        //Configure the items paint
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(2));
        strokePaint.setColor(inactiveColor);
        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(activeColor);
    }
}
