/*
 * Groups three analysis lookups behind one provider: indices overview, stock screener and stocks
 * analysis overview. Each lookup is sent to its own injected controller. Every method passes its
 * request and callback through unchanged and returns whatever Task the controller produces.
 * Results reach the caller only through the callback.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.AnalysisOverviewServiceProvider
import com.melretix.service.facade.impl.controller.analysis.IndicesAnalysisController
import com.melretix.service.facade.impl.controller.analysis.StocksAnalysisController
import com.melretix.service.facade.impl.controller.analysis.StocksScreenerController
import com.melretix.service.model.business.request.analysis.IndicesAnalysisRequestBm
import com.melretix.service.model.business.request.analysis.StocksAnalysisRequestBM
import com.melretix.service.model.business.request.analysis.StocksScreenerRequestBm
import com.melretix.service.model.business.response.analysis.IndicesAnalysisBm
import com.melretix.service.model.business.response.analysis.StocksAnalysisBM
import com.melretix.service.model.business.response.analysis.StocksScreenerBm

/**
 * The three controllers are independent. No method touches more than one of them, and the class
 * holds no other state.
 */
class AnalysisOverviewServiceImpl(private val stocksAnalysisController: StocksAnalysisController,
                                        private val stocksScreenerController: StocksScreenerController,
                                        private val indicesAnalysisController: IndicesAnalysisController) : AnalysisOverviewServiceProvider {

    /**
     * Facade and controller method names differ here: getIndicesAnalysisOverview calls
     * getIndicesAnalysisTask, and getScreener below calls getScreenerTask. Keep this in mind when
     * tracing calls by name.
     */
    override fun getIndicesAnalysisOverview(requestBm: IndicesAnalysisRequestBm, callback: RequestCallback<List<IndicesAnalysisBm>>): Task {
        return indicesAnalysisController.getIndicesAnalysisTask(requestBm, callback)
    }

    override fun getScreener(requestBm: StocksScreenerRequestBm, callback: RequestCallback<List<StocksScreenerBm>>): Task {
        return stocksScreenerController.getScreenerTask(requestBm, callback)
    }

    /**
     * Only this method keeps the same name on both sides; the result is a List of StocksAnalysisBM
     * delivered to requestCallback.
     */
    override fun getStocksAnalysisOverviewInfo(requestBM: StocksAnalysisRequestBM, requestCallback: RequestCallback<List<StocksAnalysisBM>>): Task {
        return stocksAnalysisController.getStocksAnalysisOverviewInfo(requestBM, requestCallback)
    }
}
