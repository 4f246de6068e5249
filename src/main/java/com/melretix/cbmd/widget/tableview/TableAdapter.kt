/*
 * Supplies and binds header and cell views for TableView, which asks for the counts, creates each
 * view, binds it and then adds it.
 */
package com.melretix.cbmd.widget.tableview

import android.view.View
import android.view.ViewGroup

interface TableAdapter {
    fun getHeaderView(parentView: ViewGroup, headerColumnNr: Int): View?
    fun getHeaderColumnCount(): Int

    fun getRowCount(): Int
    fun getColumnCount(rowNr: Int): Int

    fun getCellView(parentView: ViewGroup, rowNr: Int, columnNr: Int): View
    fun bindHeaderView(headerItemView: View, columnNr: Int)
    fun bindView(cellView: View, rowNr: Int, columnNr: Int)
}
