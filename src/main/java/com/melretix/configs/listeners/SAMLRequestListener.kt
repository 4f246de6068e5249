/*
 * Internal callback pair that reports either success or failure, with a possibly null
 * MarketDataServiceException.
 */
package com.melretix.configs.listeners

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

internal interface SAMLRequestListener {

    fun onSuccess()

    fun onError(exception: MarketDataServiceException?)

}
