/*
 * Supplies a headerless two-column table of key/value pairs for security details. Each row is one
 * KeyValue entry, with column 0 showing its key and column 1 its value. The table asks for a row
 * count, creates a cell view per column through getCellView, then fills that cell through
 * bindView.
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

internal class SecurityDetailsAdapter(
    val context: Context,
    private val securityDetailsList: List<KeyValue>?
) : TableAdapter {

    override fun getRowCount(): Int {
        // A null list is treated as empty, giving zero rows.
        return securityDetailsList?.size ?: 0
    }

    override fun getHeaderColumnCount(): Int {
        return getColumnCount(0)
    }

    override fun getHeaderView(parentView: ViewGroup, column: Int): View? {
        return null
    }

    override fun bindHeaderView(view: View, column: Int) {
        // Do nothing here, since we do not have header.
    }

    override fun getColumnCount(row: Int): Int {
        return 2
    }

    override fun getCellView(parentView: ViewGroup, row: Int, column: Int): View {
        // Only column 0 gets the key layout; every other column index gets the value layout.
        return if (column == 0) {
            LayoutInflater.from(context)
                .inflate(R.layout.obr_row_item_security_details_adapter_key, parentView, false)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.obr_row_item_security_details_adapter_value, parentView, false)
        }
    }

    override fun bindView(view: View, row: Int, column: Int) {
        // Both cell layouts must contain a view with id itemText, or the non-null assertion
        // throws.
        val itemText: TextView = view.findViewById<StateAwareTextView>(R.id.itemText)!!
        securityDetailsList?.let { dataList ->
            itemText.text = if (column == 0) {
                dataList[row].key
            } else {
                dataList[row].value
            }
        }
    }
}
