/*
 * A plain ListView that, when inflated from XML, reads styleable attributes and keeps them in a
 * public field.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ListView

import com.melretix.cci.mobile.module.core.R

class SnapshotListView : ListView {

    var typedArray: TypedArray? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        // Uses the SnapshotExpandedListView styleable, so both views accept the same attribute
        // set.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnapshotExpandedListView)
    }
}
