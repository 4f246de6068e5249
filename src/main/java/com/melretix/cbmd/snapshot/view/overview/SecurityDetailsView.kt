package com.melretix.cbmd.snapshot.view.overview

import com.melretix.cbmd.snapshot.viewmodel.KeyValue
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

/**
 * The three failure callbacks are separate cases: no data, a service error, and no network
 * connection.
 */
interface SecurityDetailsView {

    /**
     * @param securityDetailsListLeft security details list elements left side (nullable)
     * @param securityDetailsListRight security details list elements right side (nullable)
     */
    fun onSecurityDetailsListsAvailable(
        securityDetailsListLeft: List<KeyValue>?,
        securityDetailsListRight: List<KeyValue>?
    )

    fun onNoDataAvailable()
    fun onError(e: MarketDataServiceException)
    fun onNoNetworkAvailable()
}
