package com.melretix.cci.mobile.module.core.widgets

import android.view.View

interface CCITableAdapter {

    /**
     * Called once per row after its cells are built and wrapped, so the row can change that
     * wrapper.
     */
    fun onCreateRowView(switcherLayout: CCIStateSwitcherLayout, row: Int)

    fun getCellView(row: Int, column: Int): View

    val rowCount: Int

    /**
     * @return number of columns
     */
    val columnCount: Int

    /**
     * @return layout type for a row container, can be -1 and in this case a LinearLayout programatically will be created otherwise some
     * LinearLayout subtype must be supplied
     */
    fun getRowContainer(row: Int): Int
    /**
     * Called once per cell directly after getCellView, before the cell is added to its row.
     */
    fun bindView(view: View, row: Int, column: Int)
}
