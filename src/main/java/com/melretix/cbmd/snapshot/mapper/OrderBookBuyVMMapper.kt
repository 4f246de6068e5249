/*
 * Maps each order-book level to an OrderBookVm for the buy side, using the bid price, bid volume
 * and bid order count. A null list gives an empty result.
 */
package com.melretix.cbmd.snapshot.mapper

import com.melretix.cbmd.snapshot.viewmodel.OrderBookVm
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.QuantityValueFormatter
import com.melretix.service.model.business.response.OrderBook

import java.math.BigDecimal

internal class OrderBookBuyVMMapper :
    Transform<List<OrderBook>?, List<OrderBookVm>?> {

    private fun updateOrderBookBuyData(orderBooks: List<OrderBook>): List<OrderBookVm> {
        val list = ArrayList<OrderBookVm>()
        orderBooks.forEach {
            list.add(
                OrderBookVm().apply {
                    // The bid volume is wrapped in a BigDecimal before QuantityValueFormatter
                    // formats it. Price and order count are copied without formatting.
                    quantity = QuantityValueFormatter.format((BigDecimal(it.volumeBid)))
                    price = it.bid
                    order = it.numberOrdersBid
                }
            )
        }
        return list
    }

    override fun transform(orderBookList: List<OrderBook>?): List<OrderBookVm> {
        return updateOrderBookBuyData(orderBookList ?: emptyList())
    }

}
