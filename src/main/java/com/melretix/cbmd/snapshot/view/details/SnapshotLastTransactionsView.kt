/*
 * Last-transaction callbacks that take LastTransactionBm business models directly rather than view
 * models, plus a nullable error and a no-internet signal.
 */
package com.melretix.cbmd.snapshot.view.details

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.model.business.response.snapshot.LastTransactionBm

interface SnapshotLastTransactionsView {

    fun onDataAvailable(lastTransactionsList: List<LastTransactionBm>)

    fun onError(exception: MarketDataServiceException?)

    fun onNoInternet()
}
