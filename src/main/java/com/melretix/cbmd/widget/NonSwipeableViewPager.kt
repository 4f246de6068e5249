/*
 * Blocks touch paging on a ViewPager. Page changes can still be made in code, for example through
 * setCurrentItem.
 */
package com.melretix.cbmd.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.melretix.cbmd.inspectable.InspectableViewPager

class NonSwipeableViewPager : InspectableViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Returning false from both handlers means the pager never intercepts or consumes touches, so
     * swipes never move it.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean = false

    override fun onTouchEvent(event: MotionEvent?): Boolean = false

}
