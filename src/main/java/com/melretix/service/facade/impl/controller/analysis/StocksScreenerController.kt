/*
 * Creates a market-data task for the stock screener. The injected request mapper turns the
 * StocksScreenerRequestBm into a request, getMarketData runs it, and the resulting cursor is
 * mapped to StocksScreenerBm items for the caller. Errors from the data layer are forwarded
 * unchanged, and any response-mapper exception is wrapped in MarketDataServiceException and
 * reported through the same onError path. The structure and the trailing flags (false, true) match
 * the indices analysis controller.
 */
package com.melretix.service.facade.impl.controller.analysis

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.analysis.StocksScreenerRequestMapper
import com.melretix.service.mapper.response.analysis.StocksScreenerResponseMapper
import com.melretix.service.model.business.request.analysis.StocksScreenerRequestBm
import com.melretix.service.model.business.response.analysis.StocksScreenerBm

class StocksScreenerController(private val baseController: MarketDataControllerBase,
                                        private val requestMapper: StocksScreenerRequestMapper,
                                        private val responseMapper: StocksScreenerResponseMapper) {


    fun getScreenerTask(requestBm: StocksScreenerRequestBm,
                        callback: RequestCallback<List<StocksScreenerBm>>): Task {

        val request = this.requestMapper.transform(requestBm)

        return this.baseController.getMarketData(
                request,
                object : RequestCallback<Cursor> {
                    override fun onError(exception: MarketDataServiceException?) {
                        callback.onError(exception)
                    }

                    override fun onDataChanged(response: Cursor?) {
                        // The variable starts as null only so it can be assigned inside the try;
                        // on the success path it always holds the mapper's result.
                        var responseBm: List<StocksScreenerBm>? = null
                        try {
                            // On a mapping failure the caller gets onError only, and no
                            // onDataChanged.
                            responseBm = responseMapper.transform(response)
                        } catch (e: Exception) {
                            val mapperException = MarketDataServiceException(e)
                            // This goes through the adapter's own onError, which forwards to
                            // callback, so mapping failures and data-layer failures reach the
                            // caller the same way.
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
