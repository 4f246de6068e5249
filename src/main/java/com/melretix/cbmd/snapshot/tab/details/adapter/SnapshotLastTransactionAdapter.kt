/*
 * Supplies a table widget with the last transactions from a list of LastTransactionBm, one row per
 * entry, with three columns for time, quantity and price. Each cell is inflated from its column's
 * layout and then bound by writing the entry's time, volume or lastPrice into it as a TextView.
 * Headers are inflated per column but get no text bound to them. The row count reads data on every
 * call, so assigning a new list changes what the table reports next.
 */
package com.melretix.cbmd.snapshot.tab.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melretix.cbmd.widget.tableview.TableAdapter
import com.melretix.md.R
import com.melretix.service.model.business.response.snapshot.LastTransactionBm

class SnapshotLastTransactionAdapter(
        context: Context,
        var data: List<LastTransactionBm>
) : TableAdapter {

    enum class Columns {
        TIME, QUANTITY, PRICE
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getHeaderColumnCount(): Int {
        // Every row has the same three columns, so row 0 stands for all of them; getColumnCount
        // ignores its argument, so this works even when data is empty.
        return getColumnCount(0)
    }

    override fun getHeaderView(parentView: ViewGroup, column: Int): View? {
        val headerId = when (column) {
            Columns.TIME.ordinal -> R.layout.obr_row_item_snapshot_last_transactions_adapter_header_time
            Columns.QUANTITY.ordinal -> R.layout.obr_row_item_snapshot_last_transactions_adapter_header_quantity
            Columns.PRICE.ordinal -> R.layout.obr_row_item_snapshot_last_transactions_adapter_header_price
            else -> throw IllegalArgumentException("Not a valid column")
        }

        return layoutInflater.inflate(headerId, parentView, false)
    }

    override fun bindHeaderView(view: View, column: Int) {}

    override fun getRowCount(): Int {
        return data.size
    }

    override fun getColumnCount(row: Int): Int {
        return Columns.values().size
    }

    override fun getCellView(parentView: ViewGroup, row: Int, column: Int): View {
        val layoutId = when (column) {
            Columns.TIME.ordinal -> R.layout.obr_row_item_snapshot_last_transactions_adapter_time
            Columns.QUANTITY.ordinal -> R.layout.obr_row_item_snapshot_last_transactions_adapter_quantity
            Columns.PRICE.ordinal -> R.layout.obr_row_item_snapshot_last_transactions_adapter_price
            else -> throw IllegalArgumentException("Not a valid column number: $column.")
        }

        return layoutInflater.inflate(layoutId, parentView, false)
    }

    override fun bindView(view: View, row: Int, column: Int) {
        // Cell layouts must inflate to a TextView; the quantity column shows the entry's volume.
        val cellView = view as TextView

        when (column) {
            Columns.TIME.ordinal -> cellView.text = data[row].time
            Columns.QUANTITY.ordinal -> cellView.text = data[row].volume
            Columns.PRICE.ordinal -> cellView.text = data[row].lastPrice
            else -> throw IllegalArgumentException("Not a valid column number: $column.")
        }
    }

}
