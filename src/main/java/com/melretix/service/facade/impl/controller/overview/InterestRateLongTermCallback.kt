/*
 * Wraps an optional RequestCallback for InterestRateLongTermBM lists so that it can receive raw
 * Cursor results. Each Cursor goes through InterestRateLongTermResponseMapper. With a null target
 * nothing is mapped or forwarded. A mapping exception reaches the target's onError wrapped in
 * MarketDataServiceException.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.mapper.response.overview.InterestRateLongTermResponseMapper
import com.melretix.service.model.business.response.InterestRateLongTermBM

class InterestRateLongTermCallback(private val callback: RequestCallback<List<InterestRateLongTermBM>>?) : RequestCallback<Cursor> {
    override fun onError(exception: MarketDataServiceException) {
        callback?.onError(exception)
    }

    override fun onDataChanged(response: Cursor) {
        try {
            // Skipping the mapper when nobody listens also means no exception can arise from it.
            if (callback != null) {
                val date = InterestRateLongTermResponseMapper().transform(response)
                callback.onDataChanged(date)
            }
        } catch (ex: Exception) {
            callback?.onError(MarketDataServiceException(ex))
        }
    }
}
