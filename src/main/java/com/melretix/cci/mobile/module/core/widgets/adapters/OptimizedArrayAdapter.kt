package com.melretix.cci.mobile.module.core.widgets.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

// Array adapter superclass implementing basic optimizations applying checking of scroll state.
// The view will only be updated when the list is idle in order to reduce drawing bottlenecks.
// In addition it is highly recommended for every adapter to use the ViewHolder pattern
// to speed up performance.
abstract class OptimizedArrayAdapter<T>(context: Context, resource: Int) :
    ArrayAdapter<T>(context, resource), AbsListView.OnScrollListener {
    companion object {
        private const val TAG = "OptimizedArrayAdapter"
    }

    /**
     * Set by enableScrollListener; while false, every getView call logs a warning.
     */
    var scrollListenerEnabled = false
    val dataSource = ArrayList<T>()
    /**
     * Tracks the last scroll state; true for any state other than SCROLL_STATE_IDLE.
     */
    private var isScrolling = false
    private var pendingNotify = false

    /**
     * Swap the data source and call invalidated view if necessary.
     *
     * @param dataSource The data source
     */
    fun swapDataSource(dataSource: List<T>?) {
        // Clears first so a null list leaves the adapter empty rather than keeping old items.
        this.dataSource.clear()
        if (dataSource != null) {
            this.dataSource.addAll(dataSource)
        }
        // Notifies right away, even while scrolling, so the count the list sees matches dataSource.
        super.notifyDataSetChanged()
    }

    fun clearDataSource() {
        this.dataSource.clear()
        super.notifyDataSetChanged();
    }

    /**
     * Counts dataSource, not the ArrayAdapter's own item list, so items added through ArrayAdapter
     * methods are not shown.
     */
    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): T? {
        return dataSource[position]
    }

    fun enableScrollListener(listView: AbsListView?) {
        // Passing null only clears the flag; any listener already set on a list view stays in
        // place.
        scrollListenerEnabled = listView != null
        listView?.setOnScrollListener(this)
    }

    abstract fun getViewImpl(position: Int, dataItem: T, convertView: View?,
        parent: ViewGroup): View

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (!scrollListenerEnabled) {
            LogProvider.logger.w(TAG, "call enableScrollListener for better performance")
        }
        // Throws if position is outside dataSource, so getCount must match the data the list last
        // saw.
        return getViewImpl(position, dataSource[position], convertView, parent)
    }

    override fun onScroll(listView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int,
        totalItemCount: Int) {
    }

    fun onScrollStateChangedImpl(listView: AbsListView, scrollState: Int) {
    }

    override fun onScrollStateChanged(listView: AbsListView, scrollState: Int) {
        isScrolling = when (scrollState) {
            AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> false
            else -> true
        }
        if (!isScrolling && pendingNotify) {
            notifyDataSetChanged()
        }
        onScrollStateChangedImpl(listView, scrollState)
    }

    override fun notifyDataSetChanged() {
        // only update when not scrolling
        if (isScrolling) {
            pendingNotify = true
            return
        }
        pendingNotify = false
        super.notifyDataSetChanged()
    }
}
