/*
 * Adapts a Cursor callback into one that delivers a list of FuturesInfo, mapping each Cursor with
 * FuturesResponseMapper. A null target callback turns every event into a no-op. A mapping
 * exception is wrapped in MarketDataServiceException and sent to the target's onError.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.mapper.response.overview.FuturesResponseMapper
import com.melretix.service.model.business.response.FuturesInfo

class FuturesCallback(private val callback: RequestCallback<List<FuturesInfo>>?) : RequestCallback<Cursor> {
    override fun onError(exception: MarketDataServiceException) {
        callback?.onError(exception)
    }

    override fun onDataChanged(response: Cursor) {
        try {
            // The mapper runs only when there is a receiver for its result.
            if (callback != null) {
                val date = FuturesResponseMapper().transform(response)
                callback.onDataChanged(date)
            }
        } catch (ex: Exception) {
            callback?.onError(MarketDataServiceException(ex))
        }
    }
}
