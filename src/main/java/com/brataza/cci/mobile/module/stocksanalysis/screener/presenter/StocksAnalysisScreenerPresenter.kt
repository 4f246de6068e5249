/*
 * Loads stock screener data for a StocksAnalysisScreenerView and reports loading, data, errors and
 * lost connectivity back to it. The view is attached with onTakeView and released with
 * onViewDestroyed. getData and sortData both stop the current task, check the network, then start
 * a new screener request. That request's callback converts business models into
 * StocksAnalysisScreenerVM rows. One request task at a time is held in activeTask.
 */
package com.brataza.cci.mobile.module.stocksanalysis.screener.presenter

import com.melretix.cci.mobile.module.core.presenter.Presenter
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.AnalysisOverviewServiceProvider
import com.melretix.service.model.business.request.analysis.StocksScreenerRequestBm
import com.melretix.service.model.business.response.analysis.StocksScreenerBm
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider
import com.brataza.cci.mobile.module.stocksanalysis.screener.model.StocksAnalysisScreenerVM
import com.brataza.cci.mobile.module.stocksanalysis.screener.ui.StocksAnalysisScreenerView

/**
 * Both dependencies are passed in, and getDefault supplies the ServiceFactory analysis provider
 * and AndroidNetworkStateProvider.
 */
class StocksAnalysisScreenerPresenter internal constructor(val service: AnalysisOverviewServiceProvider,
                                                           private val networkStateProvider: NetworkStateProvider)
    : Presenter<StocksAnalysisScreenerView> {

    companion object {
        private val TAG = StocksAnalysisScreenerPresenter::class.java.simpleName

        fun getDefault(): StocksAnalysisScreenerPresenter {
            return StocksAnalysisScreenerPresenter(
                    ServiceFactory.getInstance().getAnalysisOverviewServiceProvider(),
                    AndroidNetworkStateProvider
            )
        }
    }

    enum class SortField constructor(val stringValue: String) {
        LABEL("label"),
        OPINION("opinion"),
        RISK("risk")
    }

    enum class SortMode constructor() {
        ASC, DESC;

        companion object {
            /**
             * Matches the exact, case-sensitive enum name, so "ASC" gives ASC while "asc" or any
             * other string gives null.
             */
            fun from(stringValue: String): SortMode? {
                SortMode.values().forEach {
                    if (it.name == stringValue) {
                        return it
                    }
                }
                return null
            }
        }
    }

    /**
     * Nullable so that callbacks arriving after onViewDestroyed reach no view.
     */
    private var view: StocksAnalysisScreenerView? = null

    private var activeTask: Task? = null

    /**
     * A null list maps to an empty list, and each row copies label, opinion and risk.
     */
    private fun convertBmToVm(responseBmList: List<StocksScreenerBm>?): List<StocksAnalysisScreenerVM>{
        return responseBmList?.map { StocksAnalysisScreenerVM(label = it.label,
                opinion = it.opinion,
                risk = it.risk)}?.toList() ?: emptyList()
    }

    private fun getCallback(): RequestCallback<List<StocksScreenerBm>> {
        return object : RequestCallback<List<StocksScreenerBm>> {
            override fun onDataChanged(response: List<StocksScreenerBm>?) {
                // An empty or missing response is shown as an error rather than as an empty list.
                if (response == null || response.isEmpty()) {
                    view?.onError()
                    LogProvider.logger.d(TAG, "no data received")
                } else {
                    view?.onDataAvailable(convertBmToVm(response))
                }
            }

            override fun onError(exception: MarketDataServiceException?) {
                view?.onError()
                LogProvider.logger.e(TAG, "error on retrieving data", exception)
            }
        }
    }

    fun getData() {
        // Stops and drops any earlier task before a new one starts, so activeTask only ever holds
        // the latest request.
        stopDataLoad()

        if (!networkStateProvider.networkAvailable) {
            view?.onNoInternet()
            return
        } else {
            view?.onDataLoading()
        }

        // The default order is by label ascending, giving the request fields "label" and "ASC".
        val requestBm = StocksScreenerRequestBm(SortField.LABEL.stringValue, SortMode.ASC.name)
        activeTask = service.getScreener(requestBm, getCallback())
        activeTask?.start()
    }

    override fun onTakeView(view: StocksAnalysisScreenerView) {
        this.view = view
    }

    /**
     * Stops the running task and drops the view, so later callbacks find a null view and do
     * nothing.
     */
    override fun onViewDestroyed() {
        activeTask?.stop()
        this.activeTask = null
        this.view = null
    }

    /**
     * sortField is passed to the request as given, without being checked against SortField.
     */
    fun sortData(sortField: String, sortOrder: SortMode?) {
        stopDataLoad()

        if (!networkStateProvider.networkAvailable) {
            // Without network the shown rows are cleared, then error and no-internet are signalled
            // in that order, unlike getData, which only signals no-internet.
            view?.onDataAvailable(emptyList())
            view?.onError()
            view?.onNoInternet()
            return
        } else {
            view?.onDataLoading()
        }

        // A null sortOrder falls back to ascending, so sortData("risk", null) requests "risk" with
        // "ASC".
        val ordering = if (sortOrder != null) sortOrder.name else SortMode.ASC.name

        val requestBm = StocksScreenerRequestBm(sortField, ordering)
        activeTask = service.getScreener(requestBm, getCallback())
        activeTask?.start()
    }

    fun stopDataLoad() {
        activeTask?.stop()
        this.activeTask = null
    }
}
