/*
 * Builds a table of rows and cells from a CCITableAdapter, and each adapter assignment discards
 * the existing child views and rebuilds them at once. Each row is a horizontal LinearLayout filled
 * with equal-weight cells and wrapped in a CCIStateSwitcherLayout, which the adapter receives in
 * onCreateRowView. All rows stack in one vertical container, which is optionally placed inside a
 * ScrollView. isScrollable is read only during a build, so it must be set before adapter. The item
 * click listener is looked up on each click, so it can be set at any time.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

class CCITableView : LinearLayout {

    companion object {
        const val TAG = "CCITableView"
    }

    interface OnItemClickListener {
        fun onRowItemClicked(view: View, row: Int)
    }

    private var rowLayoutParams: LayoutParams? = null
    private var cellLayoutParams: LayoutParams? = null
    /**
     * Each assignment rebuilds the whole table. A null value only logs an error and leaves the
     * previous rows in place, because the null check comes before removeAllViews.
     */
    var adapter: CCITableAdapter? = null
        set(value) {
            field = value
            createTableView()
        }
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Read only inside createTableView, so a change takes effect only on the next adapter
     * assignment.
     */
    var isScrollable: Boolean = false

    constructor(context: Context) : super(context) {
        initViewProperties()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViewProperties()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViewProperties()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        initViewProperties()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * For each column, gets a view from the adapter, applies the cell params and lets the adapter
     * bind it before adding it to the row. Row params are assigned inside the loop, so a row with
     * zero columns keeps its default params.
     */
    private fun addCells(
        rowLayoutParams: LayoutParams?,
        cellLayoutParams: LayoutParams?,
        row: Int,
        rowContainer: LinearLayout
    ) {
        val adapter = adapter!!

        val colCount = adapter.columnCount
        for (col in 0 until colCount) {
            val cellView: View = adapter.getCellView(row, col)
            cellView.layoutParams = cellLayoutParams
            adapter.bindView(cellView, row, col)
            rowContainer.addView(cellView)
            rowContainer.layoutParams = rowLayoutParams
        }
    }

    private fun configureScrolling(context: Context, parentContainer: LinearLayout) {
        if (isScrollable) {
            val scrollView = ScrollView(context)
            scrollView.addView(parentContainer)
            this.addView(scrollView)
        } else {
            this.addView(parentContainer)
        }
    }

    /**
     * Views from earlier builds are removed first, so each rebuild replaces the table.
     */
    private fun createTableView() {
        val adapter = adapter
        if (adapter == null) {
            LogProvider.logger.e(TAG, "populateViews: adapter is null!")
            return
        }
        removeAllViews()
        // Zero width with weight 1 makes the cells share the row width equally: for example, three
        // columns in a 300 px row get 100 px each.
        cellLayoutParams!!.weight = 1f
        val context = context
        val parentContainer = LinearLayout(context).apply {
            orientation = VERTICAL
        }
        for (row in 0 until adapter.rowCount) {
            // A value of -1 means a plain LinearLayout. Any other value is a layout resource whose
            // root must be a LinearLayout, otherwise the build stops with ClassCastException.
            val rowContainer = when (val rowContainerId = adapter.getRowContainer(row)) {
                -1 -> LinearLayout(context)
                else -> {
                    val container = View.inflate(context, rowContainerId, null)
                    if (container !is LinearLayout) {
                        throw ClassCastException("CCITableAdapter.getRowContainer(int row) should supply a layout with LinearLayout as parent!")
                    } else {
                        container
                    }
                }
            }
            // Set even on inflated containers, so cells always run side by side.
            rowContainer.orientation = HORIZONTAL
            addCells(rowLayoutParams, cellLayoutParams, row, rowContainer)
            setRowItemClickListener(rowContainer, row)
            val layout = CCIStateSwitcherLayout(context)
            layout.addView(rowContainer)
            // Called after the cells and the click listener are in place, so the adapter receives
            // a complete row inside its switcher layout.
            adapter.onCreateRowView(layout, row)
            parentContainer.addView(layout)
        }
        configureScrolling(context, parentContainer)
    }

    private fun initLayoutParams(width: Int, height: Int): LayoutParams =
        LayoutParams(width, height)


    /**
     * In the layout editor this returns early and leaves both params null.
     */
    private fun initViewProperties() {
        if (isInEditMode) {
            return
        }
        orientation = VERTICAL
        rowLayoutParams = initLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        cellLayoutParams = initLayoutParams(0, LayoutParams.MATCH_PARENT)
    }

    /**
     * The parameter named column receives the row index from createTableView. A click reports the
     * row container, not the switcher layout wrapped around it.
     */
    private fun setRowItemClickListener(rowContainer: LinearLayout, column: Int) {
        rowContainer.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onItemClickListener?.onRowItemClicked(rowContainer, column)
            }
        })
    }
}
