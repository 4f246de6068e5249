package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListAdapter
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A modified HorizontalScrollView that provides horizontal scrolling
 * with a provided number of child views
 *
 * @see android.widget.ListView
 */
open class CCPagingScrollView : HorizontalScrollView, View.OnClickListener, View.OnTouchListener {

    private var mAdapter: ListAdapter? = null
    lateinit var parentContainer: LinearLayout
    private var mItemsPerPage = 2
    private var stopUpdate:Boolean = false

    private var mOnItemClick: OnItemClickListener? = null
    private var mOnScrollListener: OnScrollListener? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    /**
     * Sets the number of items to display in the scroll view
     *
     * @param itemsPerPage Number of items to display per page
     */
    fun setItemsPerPage(itemsPerPage: Int) {
        mItemsPerPage = itemsPerPage
    }

    /**
     * Register a callback to be invoked when an item in this AdapterView has been clicked.
     *
     * @param onItemClickListener The callback that will be invoked.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClick = onItemClickListener
    }

    /**
     * Register a callback to be invoked when the scroll view changes scrolling state
     *
     * @param onScrollListener The callback that will be invoked.
     */
    fun setOnScrollListener(onScrollListener: OnScrollListener) {
        mOnScrollListener = onScrollListener
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    override fun onClick(v: View) {
        if (mOnItemClick != null) {
            val width = displayWidth
            // Cells are sized from the screen width, not this view's width, so the index is
            // correct only while the scroll view spans the full display. Example: width 1080 and 2
            // items per page give 540-pixel cells; a child with left 1620 is position 3.
            val cellWidth = width / mItemsPerPage
            val clicked = v.left / cellWidth
            mOnItemClick!!.onItemClick(null, v, clicked)
        }
    }

    /**
     * External touch listeners are not supported; the view handles touches itself.
     * Any call is only logged as an error.
     *
     * @param l The ignored touch listener
     */
    override fun setOnTouchListener(l: View.OnTouchListener) {
        LogProvider.logger.e(TAG, "setOnTouchListener not implemented in CCPagingScrollView", UnsupportedOperationException("setOnTouchListener not implemented in CCPagingScrollView"))
    }


    /**
     * Loops through all the data and places it in child views
     */
    internal fun bindData() {
        val width = displayWidth
        val cellWidth = width / mItemsPerPage
        val count = mAdapter!!.count
        // An empty adapter leaves binding pending, so the next onChanged binds the data instead of
        // only reloading visible cells.
        bindDataPending = count <= 0
        for (i in 0 until count) {

            // Each item is inflated once with no convertView; afterwards reloadVisibleCells passes
            // these same children back to getView for rebinding.
            var child: View? = mAdapter!!.getView(i, null, null)
            if (child != null) {
                // Every child gets exactly one cell width so that scroll offsets divide evenly
                // into item indexes.
                val params = FrameLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                child.layoutParams = params
                child.setOnClickListener(this)
                parentContainer.addView(child)
            } else {
                throw IllegalArgumentException("getView can not be null")
            }
        }

    }

    private var initialPosition: Int = 0

    private var bindDataPending = false
    private var isScrolling = false

    private val scrollEndListener = object : Runnable {

        override fun run() {
            val newPosition = scrollX
            val cellWidth = displayWidth / mItemsPerPage
            // Unchanged scrollX across one ANIMATION_DELAY interval is taken as the end of the
            // scroll; otherwise the check is posted again.
            if (initialPosition - newPosition == 0) {
                //has stopped, snap to nearest item
                val cellNumber = (scrollX + cellWidth / 2) / cellWidth
                val selected = parentContainer.getChildAt(cellNumber)
                // Cleared before the early return, so later data changes still reload the cells.
                isScrolling = false
                // An early return here leaves the stopped event unsent until the next touch
                // restarts detection.
                if (selected == null) return//swipe was too fast, just abort that cell
                val scrollPositionX = selected.left
                smoothScrollTo(scrollPositionX, 0)
                reloadVisibleCells()
                // Clearing the flag lets the next touch send SCROLL_STATE_STARTED again.
                scrollChangeNotified.set(false)
                if (mOnScrollListener != null && mOnScrollListener != null) {
                    mOnScrollListener!!.onScrollChanged(OnScrollListener.SCROLL_STATE_STOPPED, this@CCPagingScrollView)
                }
            } else {
                initialPosition = scrollX
                postDelayed(this, ANIMATION_DELAY.toLong())
            }
        }
    }

    private val scrollChangeNotified = AtomicBoolean(false)

    private fun initialize(ctx: Context) {

        isHorizontalScrollBarEnabled = false
        parentContainer = LinearLayout(ctx)
        parentContainer.orientation = LinearLayout.HORIZONTAL
        // Wrap-content width lets the row grow beyond the screen so the scroll view has something
        // to scroll.
        parentContainer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(parentContainer)
        // The superclass setter is used because this class's own override only logs and drops the
        // listener.
        super.setOnTouchListener(this)
        isSmoothScrollingEnabled = true
    }

    private fun reset() {
        parentContainer.removeAllViews()
    }

    private fun startScrollingDetector() {
        initialPosition = scrollX
        postDelayed(scrollEndListener, ANIMATION_DELAY.toLong())
    }

    /**
     * A callback that notifies clients when an item has been clicked.
     *
     */
    interface OnItemClickListener {

        /**
         * Callback method to be invoked when an item in is has been clicked.
         *
         * @param parent    The CCPagingScrollView where the click happened.
         * @param itemView  The view within the CCPagingScrollView that was clicked.
         * @param position  The position of the view in the adapter.
         */
        fun onItemClick(parent: CCPagingScrollView?, itemView: View, position: Int)

    }

    /**
     * A callback that notifies clients when the scrolling state has been changed
     *
     */
    interface OnScrollListener {


        /**
         * Interface to get scrollstate
         *
         * @param scrollState int status with value -1 for start and -2 for stop
         * @param view processed view
         */

        fun onScrollChanged(scrollState: Int, view: View)

        companion object {

            /**
             * Use CALLBACK-Value @onScrollChanged
             */

            const val SCROLL_STATE_STARTED = -1

            /**
             * Use CALLBACK-Value @onScrollChanged
             */
            const val SCROLL_STATE_STOPPED = -2
        }


    }

    override fun fling(velocityX: Int) {
        super.fling(velocityX)
        // A fling keeps moving after ACTION_UP, so cell reloads stay blocked until the detector
        // sees the motion stop.
        isScrolling = true
    }

    /**
     * fetch screensize
     */
    open val displayWidth: Int
        get() {
            val display = (context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val size = Point()
            display.getSize(size)
            return size.x
        }

    /**
     * Reloads all visible cells in visible area...
     */
    open fun reloadVisibleCells() {
        // Rebinding during a scroll or while updates are paused is skipped; the stop handler calls
        // this again once scrolling ends.
        if(isScrolling ||stopUpdate){
            //skip corrupt data
            return
        }
        val firstVisible = scrollX / (displayWidth / mItemsPerPage)

        // Only up to mItemsPerPage cells from the first visible index are refreshed; the loop
        // stops early at the last child or adapter end.
        val lastPos = firstVisible + mItemsPerPage
        var pos = firstVisible
        while (pos < lastPos) {
            val vis = parentContainer.getChildAt(pos) ?: break
            if (pos >= mAdapter!!.count) break
            mAdapter!!.getView(pos, vis, null)
            pos++
        }
    }


    fun setAdapter(adapter: ListAdapter?) {
        // Old children are removed before the new adapter binds, so the views never mix items from
        // two adapters.
        reset()
        if (mAdapter != null) {
            // The observer is detached from the old adapter so its changes no longer reload this
            // view.
            mAdapter!!.unregisterDataSetObserver(observer)
        }
        mAdapter = adapter
        // A null adapter leaves the view empty with no observer registered.
        if (mAdapter == null) {
            return
        }
        mAdapter!!.registerDataSetObserver(observer)
        bindData()
    }

    private val observer = object : DataSetObserver() {

        override fun onChanged() {
            if (bindDataPending || parentContainer.childCount != mAdapter!!.count) {
                reset()
                bindData()
            } else {
                reloadVisibleCells()
            }
        }
    }

    fun stopUpdate(pause:Boolean){
        stopUpdate = pause
    }

    /**
     * @see android.view.View.OnTouchListener.onTouch
     */
    override fun onTouch(arg0: View, arg1: MotionEvent): Boolean {
        when (arg1.action) {
            MotionEvent.ACTION_UP -> {
                // Each ACTION_UP starts a new end-of-scroll polling chain, since the content may
                // still be moving.
                startScrollingDetector()
                isScrolling = true
                if (!scrollChangeNotified.get()) {
                    if (mOnScrollListener != null && mOnScrollListener != null) {
                        mOnScrollListener!!.onScrollChanged(OnScrollListener.SCROLL_STATE_STARTED, this)
                    }
                    scrollChangeNotified.set(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                isScrolling = true
                if (!scrollChangeNotified.get()) {
                    if (mOnScrollListener != null && mOnScrollListener != null) {
                        mOnScrollListener!!.onScrollChanged(OnScrollListener.SCROLL_STATE_STARTED, this)
                    }
                    scrollChangeNotified.set(true)
                }
            }
        }
        // Returning false lets HorizontalScrollView still handle the event and perform the actual
        // scrolling.
        return false
    }

    companion object {

        const val TAG = "CCPagingScrollView"
        /**
         * Poll interval in milliseconds for detecting that scrolling has stopped.
         */
        const val ANIMATION_DELAY = 100
    }

    /**
     * Logging hook; does nothing.
     *
     * @param messageToLog message to send to logoutput
     */
    internal fun log(messageToLog: String) {
    }

}
