/*
 * Draws each PIN position as a circle instead of text, overriding the cell and digit drawing hooks
 * of PinCellEditText. initAttributes builds the two shared Paint objects that both drawing methods
 * use, and getExpectedHeight reports a height that fits one circle plus padding.
 */
package com.talnora.fpl.bnpp.keypass.ui.views.editpin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.obfuscated.PinCellEditText;

public class EditMPin extends PinCellEditText {

    /**
     * Outline paint shared by both drawing methods; its color is reassigned on every draw call, so
     * the last call's state carries over.
     */
    public Paint strokePaint;
    public int uncheckedColor;
    public int checkedColor;
    public Paint fillPaint;

    public EditMPin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditMPin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void drawCell(Canvas canvas, float x, boolean checked) {
        // Vertical center of the view, used as the circle's y coordinate.
        int textHeight = this.getHeight() / 2;

        // A diameter equal to the text size keeps the circle the size of one character.
        float radius = this.getTextSize() / 2;

        strokePaint.setColor(checked ? this.checkedColor : this.uncheckedColor);

        canvas.drawCircle(x, textHeight, radius, strokePaint);
    }

    @Override
    public final void drawDigit(Canvas canvas, float x, boolean checked) {
        int textHeight = this.getHeight() / 2;

        float radius = this.getTextSize() / 2;

        strokePaint.setColor(checked ? this.checkedColor : this.uncheckedColor);

        // Fill goes first so the outline drawn next stays visible on top of it.
        canvas.drawCircle(x, textHeight, radius, fillPaint);
        canvas.drawCircle(x, textHeight, radius, strokePaint);
    }

    @Override
    public final void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        // Both colors are read from the pinCircle color resource.
        this.uncheckedColor = getContext().getResources().getColor(R.color.pinCircle);
        this.checkedColor = getContext().getResources().getColor(R.color.pinCircle);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        // The 2 dp stroke keeps the outline the same physical thickness across screen densities.
        strokePaint.setStrokeWidth(dpToPx(2));
        strokePaint.setColor(this.uncheckedColor);
        strokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(this.checkedColor);
    }

    @Override
    public float getExpectedHeight() {
        // Adds 4 dp above and below the circle, e.g. textSize 40, padding 10 and 10, and dpToPx(4)
        // giving 8 yields 40 + 20 + 16 = 76.
        return this.getTextSize() + getPaddingTop() + getPaddingBottom() + 2 * dpToPx(4);
    }
}
