package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue

/**
 * This class extends to CCIAutoResizeTextView.
 * In this class the textsize is reset to minimum allowed size
 * if the text does not fit into the specified bounds of the layout
 */
class CCIAutoRefitTextView : CCIAutoResizeTextView {
    /**
     *
     *
     *
     * Constructors
     */
    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * To check whether the resizing of the text is required or not
     * @param textWidth: Width of the view
     * @return true if text needs to be refit again
     */
    private fun resizeRequired(textWidth: Int): Boolean {
        // Width left for the text once the horizontal padding is taken off.
        val availableWidth = textWidth - paddingLeft - paddingRight

        // paint with initial settings to calculate text width
        val paint = Paint(paint)
        // Measured at the starting size, so earlier shrinking does not hide an overflow.
        paint.textSize = initialTextSize

        val textBound = Rect()
        val text = this.text.toString()
        paint.getTextBounds(text, 0, text.length, textBound)

        // if text width exceeds available width resize is required
        return textBound.width() > availableWidth
    }

    /**
     * Setting the text size to the minimum if text does not fit into the specified bounds
     *
     * @param text  text that needs to be resized, optional as using this.text
     * @param textWidth Width of the view
     */
    override fun refitText(text: String?, textWidth: Int) {
        // check if the view has been laid out
        if (textWidth <= 0) {
            // A width of zero or less means the view has no size yet, so there is nothing to fit
            // against.
            return
        }
        // check if resize is required or not
        if (resizeRequired(textWidth)) {
            // set the minimum text size
            setTextSize(TypedValue.COMPLEX_UNIT_PX, minimumTextSize)
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextSize)
        }

    }

}
