/*
 * Builds a static table from a TableAdapter. Setting an adapter clears all rows and rebuilds them
 * once: first an optional header row with a decorator line below it, then content rows with
 * divider views between them. Decorator colors and thicknesses come from XML attributes read at
 * construction, and default to black and zero pixels. Nothing refreshes later, so changed data
 * needs another setAdapter call.
 */
package com.melretix.cbmd.widget.tableview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.annotation.ColorInt
import androidx.annotation.Px

import com.melretix.cbmd.inspectable.InspectableTableLayout
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.md.R

/**
 * TableView supports only trivial rendering now, usage:
Create a custom TableView in layout XML
Create an instance of your Custom TableAdapter and bind your content to your views in the Adapter's
callback functions:
tableView.setAdapter(new TableAdapter() {
});

 */
class TableView : InspectableTableLayout {
    private var adapter: TableAdapter? = null

    @ColorInt
    private var headerItemDecoratorColor: Int? = null

    @ColorInt
    private var itemDecoratorColor: Int? = null

    @Px
    private var headerItemDecoratorWidth: Int? = null

    @Px
    private var itemDecoratorWidth: Int? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Stretching all columns makes the cells share the full table width.
        setStretchAllColumns(true)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TableView)

        // getColor and getDimensionPixelSize return the defaults when an attribute is absent, so
        // all four fields are non-null after init and the let blocks below always run.
        headerItemDecoratorColor = typedArray.getColor(
            R.styleable.TableView_headerItemDecoratorColor,
            Color.BLACK
        )

        itemDecoratorColor = typedArray.getColor(
            R.styleable.TableView_itemDecoratorColor,
            Color.BLACK
        )

        headerItemDecoratorWidth = typedArray.getDimensionPixelSize(
            R.styleable.TableView_headerItemDecoratorSize,
            0
        )

        itemDecoratorWidth = typedArray.getDimensionPixelSize(
            R.styleable.TableView_itemDecoratorSize,
            0
        )

        typedArray.recycle()

    }

    /**
     * Rebuilds the whole table at once, so each call throws away the rows from before.
     */
    fun setAdapter(adapter: TableAdapter) {
        this.adapter = adapter
        clearView()
        createTableView()
    }

    private fun clearView() {
        removeAllViews()
    }

    private fun createTableView() {
        if (adapter == null) {
            LogProvider.logger.e(TAG, "createTableView: adapter is null!")
            return
        }

        val headerRow = TableRow(context)
        //=======Header
        for (i in 0 until adapter!!.getHeaderColumnCount()) {
            adapter!!.getHeaderView(headerRow, i)?.let {
                adapter!!.bindHeaderView(it, i)
                headerRow.addView(it)
            }
        }

        // The header is added only when every header cell was supplied. With three header columns
        // and one null view, childCount is 2, so the row and its decorator are dropped.
        if (headerRow.childCount == adapter!!.getHeaderColumnCount()) {
            addView(headerRow)
            addView(getHeaderItemDecorator(adapter!!))
        } else {
            LogProvider.logger.i(
                TAG,
                "Header didn't bind since one or more header cell is not provided"
            )
        }

        //========Content
        for (rowIndex in 0 until adapter!!.getRowCount()) {
            val contentRow = TableRow(context)
            // The column count is asked for per row, so rows may hold different numbers of cells.
            for (columnIndex in 0 until adapter!!.getColumnCount(rowIndex)) {
                val cellView = adapter!!.getCellView(contentRow, rowIndex, columnIndex)
                adapter!!.bindView(cellView, rowIndex, columnIndex)
                contentRow.addView(cellView)
            }
            addView(contentRow)
            // Dividers go only between rows: with 3 rows they follow rows 0 and 1, and none
            // follows the last.
            if (rowIndex < adapter!!.getRowCount() - 1) {
                val view = getDividerItem(adapter!!, rowIndex)
                addView(view)
            }
        }
    }

    /**
     * The divider's height is itemDecoratorWidth pixels, and at the default 0 it takes no space.
     * Its span equals that row's column count, so it crosses the whole row.
     */
    private fun getDividerItem(adapter: TableAdapter, rowNr: Int): View {
        val view = View(context)
        itemDecoratorWidth?.let { itemDecoratorWidth ->
            val layoutParams =
                TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemDecoratorWidth)
            layoutParams.span = adapter.getColumnCount(rowNr)
            view.layoutParams = layoutParams
        }

        itemDecoratorColor?.let {
            view.setBackgroundColor(it)
        }

        return view

    }

    /**
     * Works like getDividerItem but uses the header attributes and spans the header column count.
     */
    private fun getHeaderItemDecorator(adapter: TableAdapter): View {
        val view = View(context)
        headerItemDecoratorWidth?.let { decoratorWidth ->
            val layoutParams =
                TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, decoratorWidth)
            layoutParams.span = adapter.getHeaderColumnCount()
            view.layoutParams = layoutParams
        }

        headerItemDecoratorColor?.let {
            view.setBackgroundColor(it)
        }

        return view
    }

    companion object {
        val TAG: String = TableView::class.java.simpleName
    }
}
