/*
 * A scrollable strip of fixed-width tabs built from a ListAdapter. setAdapter fills one horizontal
 * LinearLayout with an invisible spacer, one clickable wrapper per item and a second spacer.
 * Container positions 1 to count map to adapter indices 0 to count-1, and every tab can reach the
 * middle. A tab click, or a finger lift followed by scrolling that stops, selects a position
 * through setCurrentTab, which reports it via OnScrollStopped. setCenter dims the other tabs and
 * scrolls a given position to the centre. The tab width must be set before setAdapter.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.database.DataSetObserver
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListAdapter
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

@Suppress("unused")
class HorizontalScroller : HorizontalScrollView {
    private lateinit var mContext: Context

    /**
     * This is a container position, not an adapter index: 1 is the first tab because position 0 is
     * the leading spacer.
     */
    private var selectedPosition = 1

    /**
     * Stays -1 until setCurrentTab first runs, so setAdapter resets selectedPosition to 1 only
     * while no tab was ever chosen.
     */
    private var proposedPos = -1

    private var previousIndex = 0
    /**
     * Tab width in pixels. setAdapter copies it into widthOfChild, so a change takes effect only
     * on the next setAdapter call.
     */
    private var tabWidth: Float = 0.toFloat()
    private var mAdapter: ListAdapter? = null
    private var adapterObserver: AdapterObserver? = null
    private var onScrollStoped: OnScrollStopped? = null
    private var initialPosition: Int = 0
    private var scrollListener: AbsListView.OnScrollListener? = null
    private var touchListener: OnTouchListener? = null
    private lateinit var containerLayout: LinearLayout
    private var widthOfChild = 0

    /**
     * Polls every delay milliseconds after a finger lift and treats the scroll as stopped once
     * scrollX is unchanged between two checks. Otherwise it records the new scrollX and reposts
     * itself.
     */
    private val scrollStopDetector = object : Runnable {
        override fun run() {
            if (initialPosition - scrollX == 0) {
                // Example: with parent and view both 1000 wide and tabs 200 wide, the spacer is
                // 400. scrollX 0 gives (0 - 400 + 500) / 200 + 1 = 1, and scrollX 200 gives 300 /
                // 200 + 1 = 2.
                if (onScrollStoped != null && widthOfChild > 0) {
                    // Tab under the centre of the widget; +1 skips the leading spacer view.
                    val positionOfView = (scrollX - ((widgetWidth - widthOfChild) / 2) + width / 2) / widthOfChild + 1
                    setCurrentTab(positionOfView, true)
                }
            } else {
                initialPosition = scrollX
                this@HorizontalScroller.postDelayed(this, delay.toLong())
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initialize()
    }

    constructor(context: Context) : super(context) {
        mContext = context
        initialize()
    }

    fun getSelectedPosition(): Int {

        return selectedPosition
    }

    /**
     * Every scroll change is reported to scrollListener as state 0, the AbsListView idle state,
     * with a null view.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        scrollListener?.onScrollStateChanged(null, 0)
        super.onScrollChanged(l, t, oldl, oldt)
    }

    fun setAdapter(adapter: ListAdapter?) {

        // The old tabs and the previous adapter's observer are dropped first, so a null adapter
        // simply empties the strip.
        containerLayout.removeAllViews()
        if (mAdapter != null && adapterObserver != null) {
            mAdapter!!.unregisterDataSetObserver(adapterObserver)
            adapterObserver = null
        }
        if (adapter != null) {
            mAdapter = adapter
            widthOfChild = tabWidth.toInt()
            // The check comes after the strip is cleared, so a tab width that was never set to a
            // positive value leaves the widget empty and throws IllegalArgumentException.
            if (widthOfChild <= 0) {
                throwException("tabWidth can not be less than zero")
            }
            containerLayout.addView(dummyView)
            val count = adapter.count
            for (i in 0 until count) {
                val parent = LinearLayout(mContext)
                // Ids start at 1, so each wrapper's id equals its index in containerLayout, and
                // the click handler passes it straight to setCurrentTab.
                parent.id = i + 1
                parent.isClickable = true
                parent.setOnClickListener(object : OnClickListener {
                    override fun onClick(view: View) {
                        Handler().post(object : Runnable {
                            override fun run() {
                                val id = view.id

                                setCurrentTab(id, true)
                            }
                        })
                    }
                })

                parent.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                containerLayout.addView(parent)
                // The adapter view is requested with the wrapper as parent, then its width is
                // forced to the tab width by adjustViewDimensions.
                val item = mAdapter!!.getView(i, null, parent)
                adjustViewDimensions(item)
            }

            containerLayout.addView(dummyView)

            if (proposedPos == -1)
                selectedPosition = 1

            // Runs after the children are added. It clamps selectedPosition to the last tab: 5
            // items give 7 children and a maximum of 5. It then reports the position with
            // notificationRequired false. An adapter with no items leaves only the two spacers and
            // reports nothing.
            post(object : Runnable {
                override fun run() {
                    val maxPosition1 = containerLayout.childCount - 2
                    if (selectedPosition > maxPosition1) {
                        selectedPosition = maxPosition1
                    }
                    if (onScrollStoped != null) {
                        if (containerLayout.childCount > 2) {
                            onScrollStoped!!.onScrollStoped(selectedPosition, false, true)
                        }
                    }
                }
            })
            // Registered last, so data changes reach reloadAtIndex only once the strip is built.
            adapterObserver = AdapterObserver()
            mAdapter!!.registerDataSetObserver(adapterObserver!!)
        }
    }

    fun setCenter(index: Int, isScrollRequired: Boolean) {
        Handler().post(object : Runnable {
            override fun run() {
                val parentGroup = getChildAt(0) as ViewGroup
                val concernedView = parentGroup.getChildAt(index)

                // A position without a child throws from inside the posted runnable, not in the
                // caller of setCenter.
                if (concernedView == null) {
                    throwException("index is greater than tab count")
                    return
                }
                highLightselectedTab(index)
                val widgetWidth = widgetWidth
                val concernedViewWidth = concernedView.width

                val left = concernedView.left
                // Puts the tab's centre at the centre of the parent's width. A tab at left 600 and
                // 200 wide in a 1000-wide parent gives 600 - 500 + 100 = 200.
                val requiredScrollX = left - widgetWidth / 2 + concernedViewWidth / 2
                if (isScrollRequired)
                    this@HorizontalScroller.smoothScrollTo(requiredScrollX, 0)
                else
                    this@HorizontalScroller.scrollTo(requiredScrollX, 0)
                previousIndex = index
            }
        })
    }

    /**
     * Records the position without scrolling or highlighting. The listener gets it with
     * notificationRequired true, but only when a tab exists besides the two spacers.
     */
    fun setCurrentTab(position: Int, animationRequired: Boolean) {
        proposedPos = 0
        selectedPosition = position
        if (onScrollStoped != null) {
            if (containerLayout.childCount > 2)
                onScrollStoped!!.onScrollStoped(position, true, animationRequired)
        }
    }

    fun setOnScrollStoped(onScrollStoped: OnScrollStopped) {
        this.onScrollStoped = onScrollStoped
    }

    /**
     * Stores the caller's listener instead of replacing the internal one set in initialize, which
     * forwards each event to it.
     */
    override fun setOnTouchListener(l: OnTouchListener) {
        touchListener = l
    }

    fun setScrollListener(listener: AbsListView.OnScrollListener?) {
        scrollListener = listener
    }

    fun setTabWidthInDip(widthInDp: Float) {
        // The fractional part of the dp value is dropped before conversion.
        tabWidth = dpToPx(widthInDp.toInt()).toFloat()
    }

    fun setTabWidthInPixel(widthInPx: Float) {
        tabWidth = widthInPx
    }

    fun tabWidth(): Float {
        return tabWidth
    }

    private fun adjustDummyView(view: View) {

        var heightOfView = ViewGroup.LayoutParams.WRAP_CONTENT
        val viewLayoutParams = view.layoutParams
        if (viewLayoutParams != null)
            heightOfView = viewLayoutParams.height

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(1, 0, 1, 0)
        // Half of the parent's width left after one tab, which is enough to centre an end tab. It
        // uses the parent's width at the moment the spacer is made.
        layoutParams.width = (widgetWidth - widthOfChild) / 2
        layoutParams.height = heightOfView

        view.layoutParams = layoutParams
    }

    private fun adjustViewDimensions(view: View) {
        var heightOfView = ViewGroup.LayoutParams.WRAP_CONTENT
        val viewLayoutParams = view.layoutParams
        if (viewLayoutParams != null)
            heightOfView = viewLayoutParams.height

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(1, 0, 1, 0)
        // Keeps the view's own height when it already had layout params, but gives every tab the
        // same width.
        layoutParams.width = widthOfChild
        layoutParams.height = heightOfView

        view.layoutParams = layoutParams
    }

    private fun dpToPx(dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Uses the density bucket, as the platform does when it converts dp.
        val px = Math.round(dp.toFloat() * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
        return px
    }

    // Invisible spacer at each end so the first and last tab can be centred.
    private val dummyView: View
        get() {
            // A new view is created on each access, so the two ends of the strip get distinct
            // spacers.
            val view = View(mContext)
            adjustDummyView(view)
            view.visibility = View.INVISIBLE
            return view
        }

    private fun highLightselectedTab(index: Int) {
        val parent = getChildAt(0) as ViewGroup
        // The spacers are included too, and only the child at index keeps full opacity.
        for (i in 0 until parent.childCount) {
            if (i != index) {
                val view = parent.getChildAt(i)
                view.alpha = 0.3f
            } else {
                val view = parent.getChildAt(i)
                view.alpha = 1.0f
            }
        }
    }

    private fun initialize() {
        super.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Lifting the finger starts the stop detector, and the event still goes to the
                // caller's listener. Returning false lets the scroll view handle the touch itself.
                if (event.action == MotionEvent.ACTION_UP) {
                    this@HorizontalScroller.startScrollerTask()
                }
                var touchProcessed = false
                if (touchListener != null) {
                    touchProcessed = touchListener!!.onTouch(view, event)
                }
                return touchProcessed
            }
        })

        isSmoothScrollingEnabled = true
        containerLayout = LinearLayout(mContext)
        containerLayout.orientation = LinearLayout.HORIZONTAL
        containerLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // The container is this scroll view's only child, which setCenter and highLightselectedTab
        // reach through getChildAt(0).
        addView(containerLayout)
    }

    /**
     * Rebuilds one wrapper from the adapter. The container position minus one is the adapter
     * index, so position 3 loads item 2. It returns early for an adapter with no items or a
     * position beyond the child count, and adapter errors are logged, not thrown.
     */
    private fun reloadAtIndex(indexToReload: Int) {
        val parent: ViewGroup
        val listCount = mAdapter!!.count
        if (mAdapter == null || listCount <= 0) {
            return
        }
        if (indexToReload > containerLayout.childCount) {
            return
        }
        parent = containerLayout.getChildAt(indexToReload) as LinearLayout
        parent.removeAllViews()
        val currecterdIndex = indexToReload - 1
        try {
            LogProvider.logger.e(TAG, "currecterdIndex : $currecterdIndex")
            val item = mAdapter!!.getView(currecterdIndex, null, parent)
            adjustViewDimensions(item)
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Error", e)
        }

    }

    private fun startScrollerTask() {
        // Each touch release starts another polling cycle from the current scrollX.
        initialPosition = scrollX
        this@HorizontalScroller.postDelayed(scrollStopDetector, delay.toLong())
    }

    private fun throwException(exception: String) {
        throw IllegalArgumentException(exception)
    }

    fun dummyViewWidth(): Int {
        // Same width as each spacer.
        return (widgetWidth - widthOfChild) / 2
    }

    fun getPreviousIndex(): Int {
        // The last position centred by setCenter, set once its scroll has been started.
        return previousIndex
    }

    private val widgetWidth: Int
        get() = (parent as View).width

    private inner class AdapterObserver : DataSetObserver() {

        override fun onChanged() {
            // Any data change reloads only the tab at selectedPosition, and other tabs keep their
            // old views.
            reloadAtIndex(selectedPosition)
            super.onChanged()
        }

        override fun onInvalidated() {
            super.onInvalidated()
        }
    }

    @Suppress("unused")
    interface OnScrollStopped {
        /**
         * index is a container position. notificationRequired is true from setCurrentTab and false
         * for the initial report from setAdapter.
         */
        fun onScrollStoped(index: Int, notificationRequired: Boolean, animationRequired: Boolean)
    }

    companion object {
        const val TAG = "HorizontalScroller"

        /**
         * Polling interval in milliseconds, shared by all instances because it lives in the
         * companion.
         */
        var delay = 100
    }
}
