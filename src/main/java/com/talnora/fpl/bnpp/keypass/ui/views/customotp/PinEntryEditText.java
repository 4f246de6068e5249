package com.talnora.fpl.bnpp.keypass.ui.views.customotp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.talnora.fpl.bnpp.keypass.R;

/**
 * An EditText element that draws an underline for each expected character of
 * the PIN.
 */
public class PinEntryEditText extends AppCompatEditText {
    /**
     * Fallback box count when the layout sets no android:maxLength attribute.
     */
    public final int defaultMaxLength = 6;
    /**
     * Listener registered from outside; it runs after the cursor has been moved to the end of the
     * text.
     */
    public OnClickListener onClickListener;
    /**
     * The size of the underline if used, in pixels.
     */
    public float underlineWidth = 1.0f;
    /**
     * The size of the padding between characters, in pixels. A negative value
     * leaves one char box width between the boxes.
     */
    public float charSpacing = 16.0f;
    /**
     * Max size of the password.
     */
    public float maxLength;
    /**
     * Stroke width of the underlines.
     */
    public float strokeWidth = 2.0f;
    /**
     * The size of the spacing between the bottom of the text and the bottom of
     * the drawing space, in pixels.
     */
    public float textBaselineOffset = 8.0f;
    /**
     * Copy of the text paint, so the underlines share its settings; onDraw resets its stroke width
     * and color for every box.
     */
    public Paint linePaint;
    /**
     * Width of the char box, in pixels.
     */
    public float charWidth;

    // ============================================================================================
    // Inits
    // ============================================================================================
    public PinEntryEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PinEntryEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Handle a click on the text.
     *
     * @param v the TextView which was clicked.
     */
    private void onTextClick(View v) {
        // A click always puts the cursor after the last character, so digits can only be added or
        // removed at the end.
        setSelection(getText() != null ? getText().length() : 0);
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }

    }

    /**
     * The pixel sizes above are given in dp and scaled once here by the display density. For
     * example, a charSpacing of 16 at density 3 becomes 48 px. Calling init again would scale them
     * a second time.
     */
    public final void init(final Context ctx, final AttributeSet attrs) {
        final float density = ctx.getResources().getDisplayMetrics().density;

        // Line width can be fractional.
        underlineWidth *= density;
        strokeWidth *= density;

        // Copying the text paint keeps its antialiasing and other flags for the lines without
        // changing how the text is drawn.
        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(underlineWidth);

        // We will always draw our own line.
        setBackgroundResource(0);

        charSpacing *= density;
        textBaselineOffset *= density;

        // The value is read as an int from the framework attribute and stored as a float, so the
        // width divisions in onDraw are done in floating point.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                "maxLength", defaultMaxLength);

        // Each callback returns false, so no copy, cut or paste action mode is ever shown for a
        // selection.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                return false;
            }

            @Override
            public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(final ActionMode mode) {
                // Empty ActionMode.Callback.
            }

            @Override
            public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
                return false;
            }
        });
        // Goes through super because this class overrides setOnClickListener to only store the
        // outside listener. Calling the override here would never register onTextClick.
        super.setOnClickListener(this::onTextClick);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Width available for all the char boxes.
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        // Without a fixed charSpacing, there is 1 charWidth per char, plus 1
        // charWidth between chars
        if (this.charSpacing < 0) {
            // The boxes and the gaps between them have the same width, which makes 2n - 1 equal
            // slots. For example, with n = 6 and 330 px available: 330 / 11 = 30 px per box.
            this.charWidth = availableWidth / (this.maxLength * 2 - 1);
        } else {
            // The fixed gaps are taken out first and the rest is split between the boxes. For
            // example, with 300 px, 6 boxes and 16 px spacing: (300 - 5 * 16) / 6 ≈ 36.7 px.
            this.charWidth = (availableWidth - this.charSpacing * (this.maxLength - 1)) / this.maxLength;
        }

        // Expected position (x) of the next char box.
        int startX = getPaddingLeft();
        // Position (y) of the char boxes.
        int bottom = getHeight() - getPaddingBottom();

        // sequence of characters to render.
        CharSequence text = getText();

        // Number of characters in text
        int textLength = text != null ? text.length() : 0;

        // Expected sizes (widths) of each character.
        float[] textWidths = new float[textLength];
        // measure the current text.
        getPaint().getTextWidths(text, 0, textLength, textWidths);

        // Exactly maxLength boxes are drawn whatever the text length. Characters past maxLength
        // get no box and are not drawn.
        for (int i = 0; i < this.maxLength; i++) {

            // Decides the line color: filled for each position that holds a character, empty for
            // the rest.
            boolean charIsDrawn = i < textLength;

            // Set the line width and color to draw the next line.

            this.linePaint.setStrokeWidth(strokeWidth);
            linePaint.setColor(ContextCompat.getColor(getContext(),
                    charIsDrawn ? R.color.pinLineFilled : R.color.pinLineEmpty));
            // Draw the line for the next char box.
            canvas.drawLine(startX, bottom, startX + charWidth, bottom, linePaint);

            if (text != null && text.length() > i) {
                // Char X position (anchor) is the center.
                final float middle = startX + charWidth / 2 - textWidths[i] / 2;
                // The text is drawn textBaselineOffset px above the underline.
                canvas.drawText(text, i, i + 1, middle, bottom - this.textBaselineOffset, getPaint());
            }

            // Compute the start of the next char box.
            startX = (int) (this.charSpacing < 0 ? startX + 2 * this.charWidth : startX
                    + (this.charWidth + this.charSpacing));
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(final ActionMode.Callback actionModeCallback) {
        // Throwing here stops callers from replacing the callback installed in init.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Only stores the listener; the click handler registered in init calls it.
        onClickListener = l;
    }

}
