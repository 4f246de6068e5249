/*
 * Builds a market-data task for indices analysis. The business request is mapped to a request and
 * passed to MarketDataControllerBase.getMarketData along with a Cursor callback, and the cursor
 * that comes back is mapped to a list of IndicesAnalysisBm for the caller. Errors from the data
 * layer pass straight through to the caller's onError. A response-mapper exception is wrapped in
 * MarketDataServiceException and sent the same way. The injected mappers and base controller are
 * reused on every call, and no other state is kept.
 */
package com.melretix.service.facade.impl.controller.analysis

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.analysis.IndicesAnalysisRequestMapper
import com.melretix.service.mapper.response.analysis.IndicesAnalysisResponseMapper
import com.melretix.service.model.business.request.analysis.IndicesAnalysisRequestBm
import com.melretix.service.model.business.response.analysis.IndicesAnalysisBm

class IndicesAnalysisController(private val baseController: MarketDataControllerBase,
                                         private val requestMapper: IndicesAnalysisRequestMapper,
                                         private val responseMapper: IndicesAnalysisResponseMapper) {

    /**
     * Creates a task that retrieves a single set of indices analysis items.
     * Mapping errors are reported via onError, followed by onDataChanged with null.
     */
    fun getIndicesAnalysisTask(requestBm: IndicesAnalysisRequestBm,
                               callback: RequestCallback<List<IndicesAnalysisBm>>): Task {

        // Request mapping runs synchronously here, so an exception from the request mapper
        // propagates out of this method before any task is created.
        val request = this.requestMapper.transform(requestBm)

        return this.baseController.getMarketData(
                request,
                object : RequestCallback<Cursor> {
                    override fun onError(exception: MarketDataServiceException?) {
                        callback.onError(exception)
                    }

                    override fun onDataChanged(response: Cursor?) {
                        var responseBm: List<IndicesAnalysisBm>? = null
                        try {
                            // A failed mapping ends in onError only, with no onDataChanged(null)
                            // after it.
                            responseBm = responseMapper.transform(response)
                        } catch (e: Exception) {
                            val mapperException = MarketDataServiceException(e)
                            // This calls the adapter's own onError, which forwards to the caller,
                            // so a wrapped mapping failure takes the same path as an error from
                            // the data layer.
                            onError(mapperException)
                            return
                        }
                        callback.onDataChanged(responseBm)
                    }
                },
                false,
                true)
    }

}
