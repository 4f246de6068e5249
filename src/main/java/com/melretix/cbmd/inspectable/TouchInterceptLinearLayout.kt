/*
 * Linear layout whose interceptTouches flag, set from code or from the interceptTouches layout
 * attribute, decides whether it takes every touch gesture away from its children.
 */
package com.melretix.cbmd.inspectable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.melretix.core.widget.InspectableLinearLayout
import com.melretix.md.R

/**
 * Extended [InspectableLinearLayout] with an interceptTouches property that, when set, intercepts all touch events
 */
open class TouchInterceptLinearLayout : InspectableLinearLayout {
    var interceptTouches = false

    /**
     * Returning true routes the gesture to this layout's own onTouchEvent instead of its children;
     * false leaves normal dispatch to children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return interceptTouches
    }

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize(context, attributeSet)
    }

    /**
     * A null context leaves the flag false, and a missing attribute also reads as false; the local
     * value shadows the property, hence the explicit this.
     */
    private fun initialize(context: Context?, attrs: AttributeSet?) {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.TouchInterceptLinearLayout)
        val interceptTouches = typedArray?.getBoolean(R.styleable.TouchInterceptLinearLayout_interceptTouches, false)
        typedArray?.recycle()
        if(interceptTouches != null){
            this.interceptTouches =  interceptTouches
        }
    }
}
