/*
 * Loads the indices analysis list for an attached view. Both getData and sortData first cancel any
 * running request and check connectivity. They then ask the analysis service for an overview with
 * a sort field and order, and start the task it returns. A single callback shape turns the
 * service's business models into view models and reports data, empty results or failures to the
 * attached view. onTakeView must attach the view before results can reach it, and onViewDestroyed
 * detaches it so later callbacks reach no view.
 */
package com.brataza.cci.mobile.module.indicesanalysis.presenter

import com.melretix.cci.mobile.module.core.presenter.Presenter
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.AnalysisOverviewServiceProvider
import com.melretix.service.model.business.request.analysis.IndicesAnalysisRequestBm
import com.melretix.service.model.business.response.analysis.IndicesAnalysisBm
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider
import com.brataza.cci.mobile.module.indicesanalysis.model.IndicesAnalysisVM
import com.brataza.cci.mobile.module.indicesanalysis.ui.IndicesAnalysisView

internal class IndicesAnalysisPresenter(
        private val service: AnalysisOverviewServiceProvider,
        private val networkStateProvider: NetworkStateProvider
) : Presenter<IndicesAnalysisView> {

    /**
     * Holds only the most recently started request, because every load stops and clears the
     * previous one before assigning a new task.
     */
    private var activeTask: Task? = null
    /**
     * Null until onTakeView and again after onViewDestroyed, which is why every view call uses a
     * safe call.
     */
    private var view: IndicesAnalysisView? = null

    enum class SortValue(val stringValue: String) {
        LABEL("label"),
        OPINION_ST("opinionST"),
        OPINION_MT("opinionMT");

        companion object {
            fun from(stringValue: String): SortValue? {
                SortValue.values().forEach {
                    if (it.name == stringValue) {
                        return it
                    }
                }
                return null
            }
        }
    }

    enum class SortMode {
        ASC,
        DESC;

        companion object {
            /**
             * Matches the text against the constant names case-sensitively, so "ASC" gives ASC
             * while "asc" or unknown text gives null.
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
     * A null list becomes an empty list, and each business item maps field by field into a view
     * model.
     */
    private fun convertBmToVm(responseBmList: List<IndicesAnalysisBm>?): List<IndicesAnalysisVM> {
        return responseBmList?.map {
            IndicesAnalysisVM(it.label, it.opinionST, it.evolutionST, it.opinionMT, it.evolutionMT)
        }?.toList() ?: emptyList()
    }

    /**
     * A new callback is built for each request. Whether the service fails or returns null or no
     * items, the view gets onError, and the log level tells the two cases apart.
     */
    private fun getCallback(): RequestCallback<List<IndicesAnalysisBm>> {
        return object : RequestCallback<List<IndicesAnalysisBm>> {
            override fun onError(exception: MarketDataServiceException?) {
                view?.onError()
                LogProvider.logger.e(TAG, "error on retrieving data", exception)
            }

            override fun onDataChanged(response: List<IndicesAnalysisBm>?) {
                if (response == null || response.isEmpty()) {
                    view?.onError()
                    LogProvider.logger.d(TAG, "no data received")
                } else {
                    view?.onDataAvailable(convertBmToVm(response).toMutableList())
                }
            }
        }
    }

    override fun onTakeView(view: IndicesAnalysisView) {
        this.view = view
    }

    fun getData() {
        // Stopping first keeps two requests from running and racing to update the same view.
        stopDataLoad()
        if (!networkStateProvider.networkAvailable) {
            view?.onNoInternet()
            return
        }

        view?.onDataLoading()
        // The first load always asks for the list sorted by label in ascending order.
        val requestBm = IndicesAnalysisRequestBm(SortValue.LABEL.stringValue, SortMode.ASC.name)
        activeTask = service.getIndicesAnalysisOverview(requestBm, getCallback())
        activeTask?.start()
    }

    fun stopDataLoad() {
        activeTask?.stop()
        activeTask = null
    }

    /**
     * Only stops the task; getData and sortData still call stopDataLoad before starting again.
     */
    override fun onViewDestroyed() {
        activeTask?.stop()
        view = null
    }


    fun sortData(sortField: String, sortOrder: SortMode?) {
        // Unlike getData, going offline here also empties the shown list and signals an error
        // before the no-internet state.
        stopDataLoad()
        if (!networkStateProvider.networkAvailable) {
            view?.onDataAvailable(mutableListOf())
            view?.onError()
            view?.onNoInternet()
            return
        }

        view?.onDataLoading()
        // A null order falls back to ascending, so the request always carries a mode name.
        val requestBm = IndicesAnalysisRequestBm(sortField, sortOrder?.name ?: SortMode.ASC.name)
        activeTask = service.getIndicesAnalysisOverview(requestBm, getCallback())
        activeTask?.start()
    }

    companion object {
        val TAG = IndicesAnalysisPresenter::class.java.simpleName

        /**
         * Wires the presenter to the shared service factory and the Android network state object.
         */
        fun getDefault(): IndicesAnalysisPresenter {
            val serviceFactory = ServiceFactory.getInstance()
            return IndicesAnalysisPresenter(serviceFactory.getAnalysisOverviewServiceProvider(), AndroidNetworkStateProvider)
        }
    }
}
