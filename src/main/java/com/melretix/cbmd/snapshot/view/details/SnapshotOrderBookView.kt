/*
 * Order book callbacks. The buy and sell lists come separately and either may be null, the
 * exception is never null, and "no data" has its own callback apart from errors.
 */
package com.melretix.cbmd.snapshot.view.details

import com.melretix.cbmd.snapshot.viewmodel.OrderBookVm
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

interface SnapshotOrderBookView {

    fun onOrderBookDetailsAvailable(orderBookBuyList: List<OrderBookVm>?, orderBookSellList: List<OrderBookVm>?)

    fun onError(e: MarketDataServiceException)

    fun onNoNetworkAvailable()

    fun onNoDataAvailable()
}
