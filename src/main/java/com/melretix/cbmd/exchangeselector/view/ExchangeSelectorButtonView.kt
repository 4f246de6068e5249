package com.melretix.cbmd.exchangeselector.view

import com.melretix.cbmd.utils.Country
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

/**
 * View interface for displaying instrument's venue market data
 */
interface ExchangeSelectorButtonView {
    /**
     * Callback should be triggered if no Internet connection could be detected
     */
    fun onNoInternet()

    /**
     * Callback should be triggered if some error has occurred
     */
    fun onError(exception: MarketDataServiceException?)

    /**
     * @param country the chosen country
     * @param marketVenueName the name of the market venue
     */
    fun onDataAvailable(country: Country, marketVenueName: String, dropDownVisibile:Boolean)
}
