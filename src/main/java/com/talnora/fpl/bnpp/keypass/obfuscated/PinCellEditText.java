/*
 * An abstract EditText that draws a PIN as a row of equal-width cells instead of ordinary text.
 * initAttributes runs from every constructor: it reads android:maxLength (default 5) as the cell
 * count and turns off the background, cursor, selection and the cut/copy/paste action mode. onDraw
 * splits the width into maxLength cells and passes each cell's horizontal centre to the subclass
 * hooks, drawCell for every cell and drawDigit for each typed character. onMeasure grows the view
 * to the subclass's getExpectedHeight.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public abstract class PinCellEditText extends BasePinEditText {
    private int maxLength;

    public PinCellEditText(Context context) {
        super(context);
        initAttributes(null);
    }

    public PinCellEditText(Context context, AttributeSet attr) {
        super(context, attr);
        initAttributes(attr);
    }

    public PinCellEditText(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
        initAttributes(attr);
    }

    @TargetApi(21)
    public PinCellEditText(Context context, AttributeSet attr, int style, int style2) {
        super(context, attr, style, style2);
        initAttributes(attr);
    }

    /**
     * The argument is treated as dp and scaled by the display density; for example, 8 at density
     * 2.0 gives 16.0 pixels.
     */
    public final float dpToPx(int px) {
        return getResources().getDisplayMetrics().density * ((float) px);
    }

    public abstract void drawCell(Canvas canvas, float f, boolean z);

    public void initAttributes(AttributeSet attr) {
        if (attr != null) {
            // Reading the raw android:maxLength attribute makes the cell count match the input
            // limit; when the attribute is absent, the count falls back to 5.
            this.maxLength = attr.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 5);
        } else {
            this.maxLength = 5;
        }
        setBackgroundResource(0);
        setTextIsSelectable(false);
        setCursorVisible(false);
        setLongClickable(false);
        // onCreateActionMode returns false, which cancels the action mode, so no cut/copy/paste
        // bar appears over the PIN.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public final void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    public abstract void drawDigit(Canvas canvas, float f, boolean z);

    public abstract float getExpectedHeight();

    @Override
    public void onDraw(Canvas canvas) {
        int[] drawableState = getDrawableState();
        getPaint().setColor(getTextColors().getColorForState(drawableState, getTextColors().getDefaultColor()));
        // Example: a width of 500 px with maxLength 5 gives 100 px cells, so the centres fall at
        // 50, 150, 250, 350 and 450.
        float cellWidth = ((float) getWidth()) / ((float) this.maxLength);
        for (int i = 0; i < this.maxLength; i++) {
            boolean f;
            float f2 = (((float) i) + 0.5f) * cellWidth;
            // The flag is true only for the cell just after the last typed character, the next one
            // to fill; for example, with 2 digits typed it marks cell index 2, and once all 5
            // cells are filled no cell gets true.
            if (i == getText().toString().length()) {
                f = true;
            } else {
                f = false;
            }
            drawCell(canvas, f2, f);
        }
        String pin = getText().toString();
        // Also bounded by maxLength, so text longer than the cell count draws no extra digits past
        // the last cell.
        for (int i2 = 0; i2 < this.maxLength && i2 < pin.length(); i2++) {
            float cellWidth2 = ((float) getWidth()) / ((float) this.maxLength);
            float center = ((((float) i2) * cellWidth2) + (cellWidth2 / 2.0f));
            boolean last = i2 == getText().toString().length();
            pin.substring(i2, i2 + 1);
            drawDigit(canvas, center, last);
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Putting the selection at the end on focus makes new digits append after the ones
            // already entered.
            setSelection(getText().length());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float expectedHeight = getExpectedHeight();
        // This only ever grows the view: after the normal measure, a current height below
        // getExpectedHeight is replaced by that height, truncated to an int.
        if (((float) getHeight()) < expectedHeight) {
            setHeight((int) expectedHeight);
        }
    }

}
