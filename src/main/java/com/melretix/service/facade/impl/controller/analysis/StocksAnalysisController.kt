/*
 * Requests stocks analysis overview data through the base market-data controller and maps the
 * returned cursor to StocksAnalysisBM items. The caller's callback is optional: when it is null,
 * results and errors are logged under TAG instead of being delivered. Unlike the other two
 * analysis controllers here, mapping is not wrapped in a try, so a response-mapper exception is
 * not caught inside onDataChanged.
 */
package com.melretix.service.facade.impl.controller.analysis

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.analysis.StocksAnalysisRequestMapper
import com.melretix.service.mapper.response.analysis.StocksAnalysisResponseMapper
import com.melretix.service.model.business.request.analysis.StocksAnalysisRequestBM
import com.melretix.service.model.business.response.analysis.StocksAnalysisBM

open class StocksAnalysisController(private val baseController: MarketDataControllerBase,
                                             private val stocksAnalysisRequestMapper: StocksAnalysisRequestMapper,
                                             private val stocksAnalysisResponseMapper: StocksAnalysisResponseMapper) {

    fun getStocksAnalysisOverviewInfo(requestBm: StocksAnalysisRequestBM,
                                      requestCallback: RequestCallback<List<StocksAnalysisBM>>?): Task {
        val request = stocksAnalysisRequestMapper.transform(requestBm)

        return this.baseController.getMarketData(
                request,
                object : RequestCallback<Cursor> {

                    override fun onError(exception: MarketDataServiceException) {
                        requestCallback?.onError(exception)
                                ?: LogProvider.logger.e(TAG, "onError: " + "requestCallback not set for getStocksAnalysisOverviewInfo()")

                        // This runs whether or not the callback exists, so every error is logged
                        // even after it has been forwarded.
                        LogProvider.logger.e(TAG, "onError getStocksAnalysisOverviewInfo", exception)
                    }

                    override fun onDataChanged(response: Cursor) {
                        // The cursor is mapped before the callback is checked for null, so mapping
                        // happens even when nobody receives the result.
                        val resultList = this@StocksAnalysisController.stocksAnalysisResponseMapper.transform(response)
                        requestCallback?.onDataChanged(resultList)
                                ?: LogProvider.logger.e(TAG, "onDataChanged: " + "requestCallback not set for getStocksAnalysisOverviewInfo")

                    }
                }, false, true)
    }

    companion object {
        /**
         * The tag uses the fully qualified class name, while the overview controllers use simple
         * names or a literal.
         */
        private val TAG = StocksAnalysisController::class.java.name
    }

}
