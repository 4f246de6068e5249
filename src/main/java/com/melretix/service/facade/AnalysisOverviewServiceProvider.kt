/*
 * Declares three analysis queries: stock analysis overview, index analysis overview and a stock
 * screener. Each takes its own request model and answers asynchronously with a list through the
 * callback. Each also returns a Task.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.request.analysis.IndicesAnalysisRequestBm
import com.melretix.service.model.business.request.analysis.StocksAnalysisRequestBM
import com.melretix.service.model.business.request.analysis.StocksScreenerRequestBm
import com.melretix.service.model.business.response.analysis.IndicesAnalysisBm
import com.melretix.service.model.business.response.analysis.StocksAnalysisBM
import com.melretix.service.model.business.response.analysis.StocksScreenerBm

interface AnalysisOverviewServiceProvider {

    fun getStocksAnalysisOverviewInfo(
        requestBM: StocksAnalysisRequestBM,
        requestCallback: RequestCallback<List<StocksAnalysisBM>>
    ): Task

    fun getIndicesAnalysisOverview(
        requestBm: IndicesAnalysisRequestBm,
        callback: RequestCallback<List<IndicesAnalysisBm>>
    ): Task

    /**
     * Shares its name with SnapshotServiceProvider.getScreener, but takes a request model and
     * yields a list, where that one takes an idNotation string and yields a single
     * SnapshotScreenerBM.
     */
    fun getScreener(
        requestBm: StocksScreenerRequestBm,
        callback: RequestCallback<List<StocksScreenerBm>>
    ): Task

}
