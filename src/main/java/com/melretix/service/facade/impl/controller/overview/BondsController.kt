/*
 * Loads bond data: a BondRequestBm is mapped to a request, fetched through the base controller,
 * and the cursor is converted to BondsBM items. New request and response mapper instances are
 * created on each call instead of being injected. A mapping failure is only logged, and the caller
 * then still receives onDataChanged with a null list, so a null list here means the mapping
 * failed.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.BondRequestMapper
import com.melretix.service.mapper.response.overview.BondsResponseMapper
import com.melretix.service.model.business.request.BondRequestBm
import com.melretix.service.model.business.response.BondsBM

class BondsController(private val baseController: MarketDataControllerBase) {

    private val TAG = BondsController::class.java.simpleName

    fun getBonds(
        bondRequestBm: BondRequestBm,
        requestCallback: RequestCallback<List<BondsBM>>
    ): Task {
        val request = BondRequestMapper().transform(bondRequestBm)
        return baseController.getMarketData(request, object :
            RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                requestCallback.onError(exception)
            }

            override fun onDataChanged(response: Cursor) {
                var result: List<BondsBM>? = null
                try {
                    result = BondsResponseMapper().transform(response)
                } catch (e: Exception) {
                    // The exception itself is not passed to the logger, so only this message is
                    // recorded.
                    LogProvider.logger.e(
                        TAG,
                        "onDataChanged: error while mapping server response"
                    )
                }
                // This line is reached on both success and failure of the mapping.
                requestCallback.onDataChanged(result)
            }
        }, true, true)
    }

}
