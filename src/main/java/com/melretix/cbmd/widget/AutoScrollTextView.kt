/*
 * A horizontal scroll container that wraps one single-line text view and, when the text is wider
 * than the container, animates scrollX out to the hidden end and back again. Construction reads
 * the start delay, reverse delay and duration from XML, builds the inner text view, then arms a
 * one-shot layout listener that measures the overflow and schedules both animations. setText
 * re-arms that listener. A touch down cancels whichever animation is running.
 */
package com.melretix.cbmd.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import com.melretix.core.widget.InspectableHorizontalScrollView
import com.melretix.md.R

class AutoScrollTextView : InspectableHorizontalScrollView {

    private var scrollStartDelay = 0
    private var scrollReverseDelay = 0
    private var scrollSpeed = 0
    private lateinit var textView: StateAwareTextView
    private var animator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollTextView)
        scrollStartDelay = a.getInt(R.styleable.AutoScrollTextView_scrollStartDelay, 0)
        scrollReverseDelay = a.getInt(R.styleable.AutoScrollTextView_scrollReverseDelay, 0)
        scrollSpeed = a.getInt(R.styleable.AutoScrollTextView_scrollSpeed, 0)
        a.recycle()


        textView = StateAwareTextView(context, attrs)
        textView.maxLines = 1
        this.isHorizontalScrollBarEnabled = false
        setHorizontalFadingEdgeEnabled(true)
        this.addView(textView)

        initScrolling()
    }

    private fun initScrolling() {
        // Measure specs of 0 are UNSPECIFIED, so width is the text's natural one-line width, not
        // limited by the parent.
        textView.measure(0, 0)
        val width = textView.measuredWidth

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself so the overflow check runs only once for each
                    // initScrolling call.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                val measuredWidth = measuredWidth
                // Example: text 500 px wide in a 300 px container scrolls to scrollX 200; text
                // that fits never scrolls.
                if (width > measuredWidth) {
                    // Start scrolling only if text view is larger than container
                    startScrolling(width - measuredWidth)
                }
            }
        })

        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                animator?.cancel()
            }
            // Returning false leaves the touch to the scroll view, so the user can still drag the
            // text by hand.
            false
        }
    }

    private fun startScrolling(scrollPosition: Int) {
        // scrollSpeed is the animation duration in ms; the return scroll is posted scrollSpeed +
        // scrollReverseDelay after the forward one starts, so the text rests at the end for
        // scrollReverseDelay ms.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                autoScroll(scrollPosition, scrollSpeed)
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        autoScroll(0, scrollSpeed)
                    }
                }, (scrollSpeed + scrollReverseDelay).toLong())
            }
        }, scrollStartDelay.toLong())
    }

    internal fun autoScroll(margin: Int, scrollSpeed: Int) {
        // The animator drives setScrollX from the current position to margin; keeping it in the
        // field lets the touch listener cancel it.
        animator = ObjectAnimator.ofInt(this, "scrollX", margin)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = scrollSpeed.toLong()
        animator?.start()
    }

    // Falls back to the current state if the saved state cannot be restored
    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            super.onRestoreInstanceState(state)
        } catch (e: Exception) {
            super.onRestoreInstanceState(onSaveInstanceState())
        }
    }

    fun setText(text: String?) {
        textView.text = text
        initScrolling()
    }

}
