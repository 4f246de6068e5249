/*
 * Reads the OrderBookSource rows for one idnotation in ascending id order. Unlike the other
 * controllers here, it converts the rows into OrderBook items itself instead of using
 * SnapshotControllerHelper. The shared market-data controller delivers a raw Cursor to an inline
 * callback, which maps it with OrderBookSourceListResponseMapper. That callback then forwards
 * either the list or an error to the caller's callback. The caller's callback may be null; in that
 * case both results and errors are dropped after a warning is logged.
 */
package com.melretix.service.facade.impl.controller.snapshot

import android.database.Cursor
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.OrderBookSourceListResponseMapper
import com.melretix.service.model.business.response.OrderBook

class OrderBookController(private val baseController: MarketDataControllerBase) {

    /**
     * The tag for every log line this controller writes.
     */
    private val TAG = "OrderBookController"

    fun getOrderBook(
        idNotation: String,
        callback: RequestCallback<List<OrderBook>>?
    ): Task {

        val querySelection = "SELECT * FROM OrderBookSource WHERE idnotation=:idnotation ORDER BY id ASC"

        val querySelectionArgs = hashMapOf("idnotation" to idNotation)

        // Uses the overload whose third argument is null and whose callback receives the unmapped
        // Cursor rather than mapped items.
        return baseController.getMarketData(
            querySelection,
            querySelectionArgs,
            null,
            object : RequestCallback<Cursor> {
                // Reached both from the controller and from onDataChanged when mapping fails. With
                // a null caller callback, only a warning is logged, and that warning does not
                // include the exception.
                override fun onError(exception: MarketDataServiceException) {
                    if (callback != null) {
                        LogProvider.logger.e(
                            TAG,
                            "Exception on getOrderBook\$onError.",
                            exception
                        )
                        callback.onError(exception)
                    } else {
                        LogProvider.logger.w(
                            TAG,
                            "RequestCallback not set for getOrderBook()"
                        )
                    }
                }

                override fun onDataChanged(response: Cursor) {
                    // Stays null until the transform succeeds; if it throws, the method returns
                    // before the caller below is reached.
                    var orderBooks: List<OrderBook>? = null
                    // A new mapper is made for each delivered cursor.
                    val orderBookListResponseMapper = OrderBookSourceListResponseMapper()
                    try {
                        orderBooks = orderBookListResponseMapper.transform(response)
                    } catch (e: Exception) {
                        LogProvider.logger.e(
                            TAG,
                            "Transform Exception on getOrderBook\$onDataChanged.",
                            e
                        )
                        onError(MarketDataServiceException(e))
                        return
                    }
                    // This runs only when the transform succeeded, so one cursor gives either an
                    // error or a data callback.
                    if (callback != null) {
                        // Exceptions thrown by the caller's own onDataChanged happen outside the
                        // try block, so they are not routed to onError.
                        callback.onDataChanged(orderBooks)
                    } else {
                        LogProvider.logger.w(
                            TAG,
                            "RequestCallback not set for getOrderBook()"
                        )
                    }
                }
            },
            true,
            true
        )
    }
}
