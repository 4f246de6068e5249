package com.melretix.cci.tx.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import fr.lorveto.android.common.cci.R;

/**
 * This is a subclass of {@link CCIButton} that supports automatically resizing
 * the text to always fit the maximum number of lines that can be visualized
 * inside the view bounds, within a max and min size boundaries. If the text
 * still does not fit at the minimum size, it is truncated and an ellipsis "..."
 * is added to the end of the last visible line.
 *
 */
public class CCIAutoFontResizeButton extends CCIButton {
    /**
     * Interface to be invoked when the text gets resized.
     */
    public interface OnTextResizeListener {
        void onTextResize(TextView textView, float oldSize, float newSize);
    }

    public static final float MIN_TEXT_SIZE = 15;
    public static final float MAX_TEXT_SIZE = 25;
    public static final int LOOP_COUNTER_MAX = 30;
    public static final String mEllipsis = "...";
    public float mMaxTextSize = MAX_TEXT_SIZE;
    public float mMinTextSize = MIN_TEXT_SIZE;
    public float mSpacingMult = 1.0f;
    public float mSpacingAdd = 0.0f;
    public boolean mAddEllipsis = true;
    public boolean mNeedsResize = false;
    public float mTextSize;

    /*
     * Listener notified after a resize
     */
    public OnTextResizeListener mTextResizeListener;

    public CCIAutoFontResizeButton(Context context) {
        this(context, null);
    }

    /**
     * Returns the laid-out height of the text at the given size and width, using the current line
     * spacing; the view's own paint is left unchanged.
     */
    private int getTextHeight(CharSequence source, TextPaint paint, int width,
                              float textSize) {
        // Update the text paint object
        TextPaint sourcePaint = new TextPaint(paint);
        sourcePaint.setTextSize(textSize);
        StaticLayout staticLayout = new StaticLayout(source, sourcePaint, width,
                Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);
        return staticLayout.getHeight();
    }

    private void setMaxSize(Context context,
                            @Nullable AttributeSet attrs) {
        final TypedArray a;
        a = context.obtainStyledAttributes(attrs, R.styleable.CCIAutoFontResizeButton);
        // A missing attribute yields the default MAX_TEXT_SIZE.
        setMaxTextSize(a.getDimensionPixelSize(R.styleable.CCIAutoFontResizeButton_cci_maxTextSize, (int) MAX_TEXT_SIZE));
        a.recycle();
    }

    private void setMinSize(Context context, AttributeSet attrs) {
        final TypedArray a;
        a = context.obtainStyledAttributes(attrs, R.styleable.CCIAutoFontResizeButton);
        // A missing attribute yields the default MIN_TEXT_SIZE.
        setMinTextSize(a.getDimensionPixelSize(R.styleable.CCIAutoFontResizeButton_cci_minTextSize, (int) MIN_TEXT_SIZE));
        a.recycle();
    }

    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    /**
     * Getmin text size.
     *
     * @return the min text size
     */
    public float getMinTextSize() {
        return mMinTextSize;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                         int bottom) {
        // Resizing runs only when bounds changed or a size or text change set mNeedsResize, before
        // the superclass lays out the text.
        if (changed || mNeedsResize) {
            int widthLimit = (right - left) - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom()
                    - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only flags the resize; the work itself happens in the next onLayout.
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                              final int before, final int after) {
        // Goes back to the stored size first, so each resize starts from the original size rather
        // than the last shrunk one.
        mNeedsResize = true;
        resetTextSize();
    }

    /**
     * Resets the text size to the original one before it was resized.
     */
    public void resetTextSize() {
        // mTextSize is 0 until a size has been recorded, and in that state nothing is reset.
        if (mTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
    }

    /**
     * Resize the text size with default width and height
     */
    public void resizeText() {
        // Uses plain padding, while onLayout subtracts compound padding, so drawables change only
        // the onLayout limits.
        int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
        int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
        resizeText(widthLimit, heightLimit);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored so that getTextHeight measures with the same spacing the view draws with.
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    /**
     * Set the upper text size limit and invalidate the view.
     *
     * @param maxTextSize the max text size
     */
    public void setMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Set the lower text size limit and invalidate the view.
     *
     * @param minTextSize the min text size
     */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        requestLayout();
        invalidate();

    }

    @Override
    public void setTextSize(float size) {
        // Records the resulting pixel size as the one resetTextSize returns to.
        super.setTextSize(size);
        mTextSize = getTextSize();
    }

    public CCIAutoFontResizeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The three-argument constructor already read these; reading them again has the same
        // result.
        setMaxSize(context, attrs);
        setMinSize(context, attrs);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mTextSize = getTextSize();
    }

    /**
     * Resize the text size with specified width and height
     *
     * @param width  The desired width
     * @param height The desired height
     */
    public void resizeText(int width, int height) {
        CharSequence text = getText();
        // Do not resize if the view does not have dimensions or there is no text
        // or if mTextSize has not been initialized
        if (text == null || text.length() == 0 || height <= 0 || width <= 0
                || mTextSize == 0) {
            return;
        }
        // Get the text view's paint object
        TextPaint textPaint = getPaint();
        // Store the current text size
        float oldTextSize = textPaint.getTextSize();
        // Bounds of the binary search over the text size
        float lowerTextSize = mMinTextSize;
        float upperTextSize = mMaxTextSize;
        // Height at the initial middle size; the search below recomputes it
        getTextHeight(text, textPaint, width, (lowerTextSize + upperTextSize) / 2f);
        // Halve the size range until it is narrower than 1 or the loop limit is reached
        for (int counter = 1; counter < LOOP_COUNTER_MAX
                && (upperTextSize - lowerTextSize) > 1; counter++) {
            // Binary search: if the text is too tall at middle, the upper bound drops to it,
            // otherwise the lower bound rises. For example, with 15 and 25 the first test is 20,
            // and after about four steps the range is under 1.
            float middle = (lowerTextSize + upperTextSize) / 2f;
            if (getTextHeight(text, textPaint, width, middle) > height) {
                upperTextSize = middle;
            } else {
                lowerTextSize = middle;

            }

        }
        // Get the text height at the chosen size
        int textHeight = getTextHeight(text, textPaint, width, lowerTextSize);
        // If we had reached our minimum text size and still don't fit, append
        // an ellipsis
        if (mAddEllipsis && lowerTextSize == mMinTextSize
                && textHeight > height) {
            // We have reached our minimum text size and the text is still too
            // large, so truncate it
            TextPaint ellipsisPaint = new TextPaint(textPaint);
            ellipsisPaint.setTextSize(lowerTextSize);
            // Create a static layout for getting the number of line count
            StaticLayout staticLayout = new StaticLayout(text, ellipsisPaint,
                    width, Layout.Alignment.ALIGN_NORMAL, mSpacingMult,
                    mSpacingAdd, false);
            // Get the number of lines in the text view
            final int lineCount = staticLayout.getLineCount();
            if (lineCount > 0) {
                // Get the line index for the available height
                int ellipseIndex = staticLayout.getLineForVertical(height) - 1;
                if (ellipseIndex < 0) {
                    setText("");
                } else {
                    // Get the index of the first line
                    int lineStart = staticLayout.getLineStart(ellipseIndex);
                    // Get the index of the last complete line
                    int lineEnd = staticLayout.getLineEnd(ellipseIndex);
                    // Get the line width upto which the ellipsis can be
                    // inserted
                    float lineWidth = staticLayout.getLineWidth(ellipseIndex);
                    // Get the width of ellipsis string
                    float ellipseWidth = ellipsisPaint.measureText(mEllipsis);
                    // Position of ellipsis initially will be at the last
                    // character of the line
                    // If the width fo the last line is greater than the
                    // allowed, we decrement the last line index and recalculate
                    int ellipsesIndex = lineEnd;
                    // Loop until the line width is less than or equal to the
                    // available width
                    while (width < lineWidth + ellipseWidth) {
                        lineWidth = ellipsisPaint.measureText(text.subSequence(
                                lineStart, --ellipsesIndex + 1).toString());
                    }
                    // Once the ellipsis index is identified,
                    // Append the subsequence of the line (from the starting
                    // index till the ellipsis index) of the text and
                    // ellipsis together and assign it to the text
                    // view
                    setText(text.subSequence(0, ellipsesIndex) + mEllipsis);
                }
            }
        }
        // Apply the chosen size and the configured line spacing
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, lowerTextSize);
        setLineSpacing(mSpacingAdd, mSpacingMult);
        // Notify the listener if registered
        if (mTextResizeListener != null) {
            mTextResizeListener.onTextResize(this, oldTextSize, lowerTextSize);
        }
        // Reset the flag
        mNeedsResize = false;

    }

    public CCIAutoFontResizeButton(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMaxSize(context, attrs);
        setMinSize(context, attrs);
        // Retrieve the default text size and save it
        mTextSize = getTextSize();

    }

}
