package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.AbsListView
import android.widget.ListAdapter
import android.widget.RelativeLayout
import com.melretix.cci.mobile.module.core.R

class HorizontalTabSelector : RelativeLayout {

    private var lineView: View? = null
    private var arrowView: View? = null
    private var horizontalScroller: HorizontalScroller? = null
    private var isAnimationStarted: Boolean = false
    private var tabSelectedListener: OnTabSelectedListener? = null

    val selectedPosition: Int
        get() = horizontalScroller!!.getSelectedPosition()

    // Slides the arrow away once the tabs start scrolling
    private val onScroll = object : AbsListView.OnScrollListener {

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int,
                              totalItemCount: Int) {
        }

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            // The flag allows one slide-up per hide cycle: it is set here and cleared only in
            // slideToBottom's onAnimationEnd, so repeated scroll-state changes do not restart the
            // animation.
            if (!isAnimationStarted) {
                isAnimationStarted = true

                slideToTop(arrowView)
            }
        }

    }

    internal constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    internal constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Scales by the density bucket, so on a 320 dpi bucket 2 dp becomes
     * round(2 * 320 / 160) = 4 px, matching how the platform converts dp.
     */
    private fun dpToPx(dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        val densityDpi = displayMetrics.densityDpi.toFloat()
        val px = Math.round(dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT))
        return px
    }

    fun slideToBottom(view: View) {
        // Starts one view-height above its resting place and moves down to zero offset; fillAfter
        // keeps the arrow at the end position.
        val animate = TranslateAnimation(0f, 0f, -view
                .height.toFloat(), 0f)

        animate.setAnimationListener(object : Animation.AnimationListener {
            // Only after the arrow is fully back is the flag cleared and the listener restored, so
            // a scroll during the slide-down cannot start a competing slide-up.
            override fun onAnimationEnd(animation: Animation) {
                isAnimationStarted = false
                horizontalScroller!!.setScrollListener(onScroll)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        // The same duration applies to both the slide-up and the slide-down, in milliseconds.
        animate.duration = ANIMATION_SPEED.toLong()
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    internal fun init() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.market_overview_selector_tab_selector, this)

        lineView = findViewById(R.id.market_overview_selector_line_view)
        arrowView = findViewById(R.id.market_overview_selector_arrow_view)
        // The layout must contain a HorizontalScroller with this id; any other view type makes
        // this cast throw during construction.
        horizontalScroller = findViewById<View>(R.id.market_overview_selector_scroller) as HorizontalScroller
        horizontalScroller!!.setScrollListener(onScroll)

        horizontalScroller!!.setOnScrollStoped(object : HorizontalScroller.OnScrollStopped {

            // Detaches the scroll listener before re-centring, so the scroll caused by setCenter
            // cannot trigger the arrow's slide-up; slideToBottom reattaches it when its animation
            // ends.
            override fun onScrollStoped(index: Int, notificationRequired: Boolean, animationRequired: Boolean) {
                horizontalScroller!!.setScrollListener(null)
                horizontalScroller!!.setCenter(index, animationRequired)

                slideToBottom(arrowView!!)

                if (notificationRequired && tabSelectedListener != null) {

                    // The listener call is posted so it runs after the current scroll callback and
                    // the re-centring call have returned, rather than inside them.
                    Handler().post(object : Runnable {

                        override fun run() {
                            tabSelectedListener!!.onTabSelected(index)
                        }
                    })
                }
            }
        })
    }

    /**
     * Fills horizontal scrolling tabs with adapter data
     *
     * @param adapter - adapter with tabs data
     */
    fun setAdapter(adapter: ListAdapter) {
        // Deferred with post so the scroller receives the adapter after the view is attached and
        // measured; callers see no immediate effect.
        post(object : Runnable {

            override fun run() {
                horizontalScroller!!.setAdapter(adapter)
            }
        })
    }

    /**
     * Change drawable in arrow view
     *
     * @param drawableId - drawable for displaying in arrow view
     */
    fun setArrowDrawable(drawableId: Int) {
        arrowView!!.setBackgroundResource(drawableId)
    }

    /**
     * Set current tab in view manually
     *
     * @param tabIndex                  - index of current tab
     * @param isAnimationRequired       - boolean value - true if need smooth scroll animation, false if
     * no need to use animation
     */
    fun setCurrentTab(tabIndex: Int, isAnimationRequired: Boolean) {
        // Posted for the same reason as setAdapter, and queued after any earlier posted
        // setAdapter, so the tab is set once the adapter is present.
        post(object : Runnable {

            override fun run() {
                horizontalScroller!!.setCurrentTab(tabIndex, isAnimationRequired)
            }
        })
    }

    /**
     * Set color of line view
     *
     * @param color - color of line view
     */
    fun setLineColor(color: Int) {
        lineView!!.setBackgroundColor(color)
    }

    /**
     * Set height of line in DP
     *
     * @param inDip - height of line in DP
     */
    fun setLineHeight(inDip: Int) {
        // Changes the existing layout params in place, so the line view must already have params
        // from the inflated layout.
        lineView!!.layoutParams.height = dpToPx(inDip)
        lineView!!.requestLayout()
    }

    /**
     * Set listener for subscribing to tab selecting event
     *
     * @param tabSelectedListener - tab selected listener
     */
    fun setOnTabSelectedListener(tabSelectedListener: OnTabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener
    }

    /**
     * Set view width in DP
     *
     * @param widthInDp - width of tab in DP
     */
    fun setTabWidthInDip(widthInDp: Float) {
        horizontalScroller!!.setTabWidthInDip(widthInDp)
    }

    /**
     * Set view width in pixels
     *
     * @param widthInPx - width in pixels
     */
    fun setTabWidthInPixel(widthInPx: Float) {
        horizontalScroller!!.setTabWidthInPixel(widthInPx)
    }

    fun slideToTop(view: View?) {
        // Moves from the resting place up by the view's own height, hiding it above its bounds;
        // fillAfter keeps it there until slideToBottom runs.
        val animate = TranslateAnimation(0f, 0f, 0f, -view!!
                .height.toFloat())

        animate.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        animate.duration = ANIMATION_SPEED.toLong()
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Listener to subscribe to tab selection event
     */
    interface OnTabSelectedListener {

        /**
         * Method to define behavior when tab was selected
         *
         * @param selectedTab - selected tab index
         */
        fun onTabSelected(selectedTab: Int)
    }

    companion object {

        /**
         * Animation speed
         */
        const val ANIMATION_SPEED = 800

        const val TAG = "HorizontalTabSelector"
    }
}
