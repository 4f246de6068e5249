/*
 * Supplies a headerless two-column key/value table for trading central entries, mapping column
 * indexes through the Columns enum ordinals. getCellView picks a layout for each column, and
 * bindView writes the matching key or value into it. Both methods reject any column index outside
 * the enum with IllegalArgumentException.
 */
package com.melretix.cbmd.snapshot.tab.overview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melretix.cbmd.snapshot.viewmodel.KeyValue
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cbmd.widget.tableview.TableAdapter
import com.melretix.md.R

internal class TradingCentralAdapter(
    val context: Context,
    private val tradingCentralDetailsList: List<KeyValue>?
) : TableAdapter {

    override fun getRowCount(): Int {

        // A null list counts as zero rows.
        return tradingCentralDetailsList?.size ?: 0
    }

    override fun getHeaderColumnCount(): Int {

        // The header column count mirrors row 0's count, so it is 2 even though no header view is
        // ever produced.
        return getColumnCount(0)
    }

    override fun getHeaderView(parentView: ViewGroup, column: Int): View? {
        // Do nothing here, since we do not have header.
        return null
    }

    override fun bindHeaderView(view: View, column: Int) {
        // Do nothing here, since we do not have header.
    }

    override fun getColumnCount(row: Int): Int {

        return 2
    }

    override fun getCellView(parentView: ViewGroup, row: Int, column: Int): View {

        val inflater = LayoutInflater.from(context)
        // Column 0 (DESCRIPTION) gets the key layout and column 1 (VALUE) gets the value layout;
        // column 2 would throw.
        val cellView = when (column) {
            Columns.DESCRIPTION.ordinal -> inflater.inflate(
                R.layout.obr_row_item_trading_central_adapter_key,
                parentView,
                false
            )
            Columns.VALUE.ordinal -> inflater.inflate(
                R.layout.obr_row_item_trading_central_adapter_value,
                parentView,
                false
            )
            else -> throw IllegalArgumentException("Not a valid column number: $column.")
        }
        return cellView
    }

    override fun bindView(view: View, row: Int, column: Int) {

        // Both layouts must contain an itemText view, or the assertion throws.
        val itemText: TextView = view.findViewById<StateAwareTextView>(R.id.itemText)!!

        tradingCentralDetailsList?.let { dataList ->
            itemText.text =
                when (column) {
                    Columns.DESCRIPTION.ordinal -> dataList[row].key
                    Columns.VALUE.ordinal -> dataList[row].value
                    else -> throw IllegalArgumentException("Not a valid column number: $column.")
                }
        }
    }

    /**
     * Declaration order fixes the column indexes, so reordering the constants swaps which column
     * shows keys and which shows values.
     */
    enum class Columns {
        DESCRIPTION, VALUE
    }
}
