/*
 * Detects when scrolling has come to rest after the user lifts a finger. On each ACTION_UP a
 * runnable records scrollY and checks it again every NEW_CHECK milliseconds, and once two readings
 * match the stopped listener fires. A client touch listener is kept aside and called after this
 * check, because the view's own listener slot is taken during construction.
 */
package com.melretix.cci.mobile.module.core.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

class CCExtendedScrollView : ScrollView {
    private var onScrollStoppedListener: OnScrollStoppedListener? = null
    private var onTouchListener: View.OnTouchListener? = null
    private var initialPosition: Int = 0

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {
        if (!isInEditMode) {
            initialize()
        }
    }

    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            initialize()
        }
    }

    private fun initialize() {
        // Registered through super because the overridden setOnTouchListener only stores the
        // client listener. The event's return value comes from that client listener, or is false
        // when none is set.
        super.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_UP ->
                        startScrollerTask()
                }
                return if (onTouchListener != null)
                    onTouchListener!!.onTouch(view, event)
                else
                    false
            }
        })
    }

    private fun startScrollerTask() {
        initialPosition = scrollY
        postDelayed(scrollEndDetector, NEW_CHECK);
    }

    private val scrollEndDetector = object : java.lang.Runnable {
        override fun run() {
            val newPosition = scrollY
            // Example: the finger lifts at scrollY 400 and the view reads 350 after 100 ms, so 350
            // is saved and checked again. Reading 350 a second time counts as stopped.
            if (initialPosition - newPosition == 0) {//has stopped
                if (onScrollStoppedListener != null) {
                    onScrollStoppedListener!!.onScrollStopped()
                }
            } else {
                initialPosition = scrollY
                this@CCExtendedScrollView.postDelayed(this, NEW_CHECK.toLong())
            }
        }
    }

    fun setOnScrollStoppedListener(listener: OnScrollStoppedListener) {
        onScrollStoppedListener = listener
    }

    interface OnScrollStoppedListener {
        fun onScrollStopped()
    }

    override fun setOnTouchListener(l: View.OnTouchListener) {
        onTouchListener = l
    }

    companion object {
        const val NEW_CHECK: Long = 100L
    }
}
