package com.melretix.cbmd.exchangeselector.view

import com.melretix.cbmd.exchangeselector.models.MarketSelectionResponseVm
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

/**
 * View interface for displaying list of available instrument market venues
 */
interface ExchangeSelectorDialogView {
    /**
     * Callback should be triggered if no Internet connection could be detected
     */
    fun onNoInternet()

    /**
     * Callback should be triggered if some error has occurred
     */
    fun onError(exception: MarketDataServiceException?)

    /**
     * Callback should be triggered when data from the backend is available
     *
     * @param response the data coming from the backend
     */
    fun onDataAvailable(response: List<MarketSelectionResponseVm>?)
}
