/*
 * Fills a table with one side of an order book from a list of OrderBookVm rows. In VERTICAL style
 * every row has three columns (order, quantity, price) drawn from one shared layout. In HORIZONTAL
 * style there are two columns, and the layout depends on isBidList: the bid side shows quantity
 * then price, and the ask side shows price then quantity. The table asks for counts, gets a newly
 * inflated view for each header and cell, then binds it by column index. Binding sets visible and
 * fills only the text view that matches that column.
 */
package com.melretix.cbmd.snapshot.tab.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melretix.cbmd.configproperties.SnapshotConfiguration.OrderBookStyle
import com.melretix.cbmd.snapshot.viewmodel.OrderBookVm
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cbmd.widget.tableview.TableAdapter
import com.melretix.md.R

class OrderBookAdapter(val context: Context, val orderBookDetailsList: List<OrderBookVm>?, val isBidList: Boolean, val orderBookStyle: OrderBookStyle) : TableAdapter  {

    private companion object{

        const val TABLE_COLUMN_COUNT_THREE = 3
        const val TABLE_COLUMN_COUNT_TWO = 2

    }



    override fun getColumnCount(row: Int): Int {
        // The row argument is ignored, so every row has the same width: 2 columns for HORIZONTAL,
        // 3 for any other style.
        return if (orderBookStyle == OrderBookStyle.HORIZONTAL) TABLE_COLUMN_COUNT_TWO else TABLE_COLUMN_COUNT_THREE

    }

    override fun getHeaderColumnCount(): Int {
        // Headers use the row width; the 0 passed is arbitrary because getColumnCount ignores it.
        return getColumnCount(0)
    }

    override fun getHeaderView(parentView: ViewGroup, column: Int): View? {
        val view: View?
        view = if (orderBookStyle == OrderBookStyle.VERTICAL) {
            LayoutInflater.from(context).inflate(R.layout.obr_row_item_snapshot_orderbook_adapter_header, parentView, false)
        } else {
            if (!isBidList) LayoutInflater.from(context).inflate(R.layout.obr_row_item_snapshot_orderbook_adapter_header_ask, parentView, false) else LayoutInflater.from(context).inflate(R.layout.obr_row_item_snapshot_orderbook_adapter_header_bid, parentView, false)
        }
        return view
    }

    override fun getCellView(parentView: ViewGroup, row: Int, column: Int): View {
        val view: View
        view = if (orderBookStyle == OrderBookStyle.VERTICAL) {
            LayoutInflater.from(context).inflate(R.layout.obr_row_item_snapshot_orderbook_adapter, parentView, false)
        } else {
            if (!isBidList) LayoutInflater.from(context).inflate(R.layout.obr_row_item_snapshot_orderbook_adapter_ask, parentView, false) else LayoutInflater.from(context).inflate(R.layout.obr_row_item_snapshot_orderbook_adapter_bid, parentView, false)
        }
        return view
    }

    override fun getRowCount(): Int {

        // A null list counts as zero rows.
        return orderBookDetailsList?.size?:0
    }

    override fun bindHeaderView(view: View, column: Int) {
        val txtPriceHeader = view.findViewById<StateAwareTextView>(R.id.txtPriceHeader)
        val txtQuantityHeader = view.findViewById<StateAwareTextView>(R.id.txtQuantityHeader)
        // Both labels are loaded on every call, even though each column uses at most one of them.
        val quantityText: String = context.getString(R.string.obr_snapshot_order_book_title_quantity)
        val priceText: String = context.getString(R.string.obr_snapshot_order_book_title_price)
        if (orderBookStyle == OrderBookStyle.VERTICAL) {
            val txtOrderHeader = view.findViewById<StateAwareTextView>(R.id.txtOrderHeader)
            // Column indexes other than 0, 1 and 2 match no branch and leave the header blank.
            when (column) {
                0 -> {
                    txtOrderHeader.setVisibility(View.VISIBLE)
                    txtOrderHeader.setText(context.getString(R.string.obr_snapshot_order))
                }
                1 -> {
                    txtQuantityHeader.setVisibility(View.VISIBLE)
                    txtQuantityHeader.setText(quantityText)
                }
                2 -> {
                    txtPriceHeader.setVisibility(View.VISIBLE)
                    txtPriceHeader.setText(priceText)
                }
            }
        } else {
            when (column) {
                // Bid side: column 0 is quantity and column 1 is price; ask side is mirrored, with
                // price at 0 and quantity at 1.
                0 -> if (isBidList) {
                    txtQuantityHeader.setVisibility(View.VISIBLE)
                    txtQuantityHeader.setText(quantityText)
                } else {
                    txtPriceHeader.setVisibility(View.VISIBLE)
                    txtPriceHeader.setText(priceText)
                }
                else -> if (isBidList) {
                    txtPriceHeader.setVisibility(View.VISIBLE)
                    txtPriceHeader.setText(priceText)
                } else {
                    txtQuantityHeader.setVisibility(View.VISIBLE)
                    txtQuantityHeader.setText(quantityText)
                }
            }


        }
    }

    override fun bindView(view: View, row: Int, column: Int) {
        val txtPrice = view.findViewById<StateAwareTextView>(R.id.txtPrice)
        val txtQuantity = view.findViewById<StateAwareTextView>(R.id.txtQuantity)
        // With a null list the inflated cell is returned unfilled.
        if (orderBookDetailsList != null) {
            if (orderBookStyle == OrderBookStyle.VERTICAL) {
                val txtOrder = view.findViewById<StateAwareTextView>(R.id.txtOrder)
                when (column) {
                    0 -> {
                        txtOrder.setVisibility(View.VISIBLE)
                        // The row indexes the list directly, so it must be below getRowCount or
                        // the lookup throws.
                        txtOrder.setText(orderBookDetailsList[row].order)
                    }
                    1 -> {
                        txtQuantity.setVisibility(View.VISIBLE)
                        txtQuantity.setText(orderBookDetailsList[row].quantity)
                    }
                    2 -> {
                        txtPrice.setVisibility(View.VISIBLE)
                        txtPrice.setText(orderBookDetailsList[row].price)
                    }
                }
            } else {
                // Uses the same bid and ask column mapping as bindHeaderView, so each value sits
                // under its matching header.
                when (column) {
                    0 -> if (isBidList) {
                        txtQuantity.setVisibility(View.VISIBLE)
                        txtQuantity.setText(orderBookDetailsList[row].quantity)
                    } else {
                        txtPrice.setVisibility(View.VISIBLE)
                        txtPrice.setText(orderBookDetailsList[row].price)
                    }
                    else -> if (isBidList) {
                        txtPrice.setVisibility(View.VISIBLE)
                        txtPrice.setText(orderBookDetailsList[row].price)
                    } else {
                        txtQuantity.setVisibility(View.VISIBLE)
                        txtQuantity.setText(orderBookDetailsList[row].quantity)
                    }
                }

            }
        }
    }
}
