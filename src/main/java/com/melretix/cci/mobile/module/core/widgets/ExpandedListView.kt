package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

open class ExpandedListView(contex: Context, attrs: AttributeSet) : ListView(contex, attrs) {

    /**
     * The list neither takes focus nor handles clicks itself, so the surrounding scroll container
     * keeps them.
     */
    init {
        isFocusable = false
        itemsCanFocus = false
        isClickable = false
    }

    // A very large AT_MOST height lets the list measure all of its rows.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Shifting MAX_VALUE right by 2 keeps the size inside the bits a MeasureSpec can hold, so
        // the mode bits are not overwritten.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST))

    }
}
