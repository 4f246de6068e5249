/*
 * Trading analysis callbacks: a TradingCentralVM on success, a nullable exception on failure, and
 * separate callbacks for no network and no data.
 */
package com.melretix.cbmd.snapshot.view.details

import com.melretix.cbmd.snapshot.viewmodel.TradingCentralVM
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

interface SnapshotTradingCentralView {

    fun onTradingCentralDetailsLoaded(tradingCentralVM: TradingCentralVM)

    fun onError(e: MarketDataServiceException?)

    fun onNoNetworkAvailable()

    fun onNoDataAvailable()

}
