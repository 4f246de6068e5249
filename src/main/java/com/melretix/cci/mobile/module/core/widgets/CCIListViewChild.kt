/*
 * A LinearLayout row whose background alternates between odd and even drawables taken from XML
 * attributes, set by the caller through changeState.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melretix.cci.mobile.module.core.R

class CCIListViewChild : LinearLayout {


    private var evenRow: Drawable? = null
    private var oddRow: Drawable? = null


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }


    /**
     * Shared by both constructors, so either way the two drawables are read once and the typed
     * array is recycled.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        val typedAttributes = context.obtainStyledAttributes(attrs, R.styleable.CCIListViewChild)
        oddRow = typedAttributes.getDrawable(R.styleable.CCIListViewChild_alternateRowColorOdd)
        evenRow = typedAttributes.getDrawable(R.styleable.CCIListViewChild_alternateRowColorEven)
        typedAttributes.recycle()
    }

    /**
     * Alternates the background drawable based on the list item's index position.
     * @param state
     */
    fun changeState(state: Int) {

        // Only ALTERNATE_ODD selects the odd drawable; every other value, ALTERNATE_EVEN included,
        // gets the even one. A missing attribute leaves the drawable null, which removes the
        // background.
        if (state == ALTERNATE_ODD) {
            setBackgroundDrawable(oddRow)
        } else {
            setBackgroundDrawable(evenRow)
        }
    }

    companion object {
        const val ALTERNATE_ODD = 1
        const val ALTERNATE_EVEN = 2
    }

}
