/*
 * Wraps an optional RequestCallback for InterestRateSourceBM lists so that it can receive raw
 * Cursor results. Each Cursor is converted by InterestRateSourceResponseMapper. With a null target
 * nothing happens. A mapping exception reaches the target's onError wrapped in
 * MarketDataServiceException.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.mapper.response.overview.InterestRateSourceResponseMapper
import com.melretix.service.model.business.response.InterestRateSourceBM

class InterestRateSourceCallback(private val callback: RequestCallback<List<InterestRateSourceBM>>?) : RequestCallback<Cursor> {
    override fun onError(exception: MarketDataServiceException) {
        callback?.onError(exception)
    }

    override fun onDataChanged(response: Cursor) {
        try {
            // The mapper runs only when there is a receiver for its result.
            if (callback != null) {
                val date = InterestRateSourceResponseMapper().transform(response)
                callback.onDataChanged(date)
            }
        } catch (ex: Exception) {
            callback?.onError(MarketDataServiceException(ex))
        }
    }
}
