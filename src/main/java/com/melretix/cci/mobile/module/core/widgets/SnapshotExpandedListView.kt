/*
 * Extends ExpandedListView so that, when inflated from XML, it reads its SnapshotExpandedListView
 * styleable attributes and keeps them for later use.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import com.melretix.cci.mobile.module.core.R

class SnapshotExpandedListView : ExpandedListView {

    /**
     * Public; set once in the constructor so callers can read the obtained attributes.
     */
    var typedArray: TypedArray? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnapshotExpandedListView)
    }
}
