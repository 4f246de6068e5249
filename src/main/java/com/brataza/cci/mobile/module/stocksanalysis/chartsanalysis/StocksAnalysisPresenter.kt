package com.brataza.cci.mobile.module.stocksanalysis.chartsanalysis

import com.melretix.cci.mobile.module.core.presenter.Presenter
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.AnalysisOverviewServiceProvider
import com.melretix.service.model.business.request.analysis.StocksAnalysisRequestBM
import com.melretix.service.model.business.response.analysis.StocksAnalysisBM
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider

/**
 * Presenter for the stocks analysis overview view
 */
class StocksAnalysisPresenter(private val service: AnalysisOverviewServiceProvider,
                              private val networkStateProvider: NetworkStateProvider) : Presenter<StocksAnalysisOverviewView> {

    companion object {
        private val TAG: String = StocksAnalysisPresenter::class.java.simpleName

        /**
         * Each access builds a new presenter instance rather than returning a shared one.
         */
        val default: StocksAnalysisPresenter
            get() = StocksAnalysisPresenter(ServiceFactory.getInstance().getAnalysisOverviewServiceProvider(),
                                                                        AndroidNetworkStateProvider)

    }

    enum class SortValue(val sortString: String) {
        LABEL("label"),
        OPINION_ST("opinionST"),
        OPINION_MT("opinionMT")
    }

    enum class SortMode(val sortModeValue: String) {

        ASC("asc"),
        DESC("desc");

        companion object {
            /**
             * Matches by enum name, not by sortModeValue, so "ASC" matches and "asc" does not.
             */
            fun from(stringValue: String): SortMode? {
                SortMode.values().forEach { sortMode ->
                    if (sortMode.name == stringValue) {
                        return sortMode
                    }
                }

                return null
            }
        }
    }

    private var view: StocksAnalysisOverviewView? = null

    var activeTask: Task? = null

    private var sortField: String = SortValue.LABEL.sortString
    private var sortMode: String = SortMode.ASC.sortModeValue

    /**
     * Pages are counted from 1.
     */
    private var currentPageOffset: Int = 1
    /**
     * Holds the last page that loaded, so a failed next-page request can roll back to it.
     */
    private var retryPageOffset: Int = currentPageOffset

    private fun getCallback(isLoadMoreData: Boolean): RequestCallback<List<StocksAnalysisBM>> {
        return object: RequestCallback<List<StocksAnalysisBM>> {
            override fun onError(exception: MarketDataServiceException?) {
                if (isLoadMoreData) {
                    // Rolling back lets the next request ask for the same page again, e.g. a
                    // failed page 3 leaves the offset at 2 so the retry requests 3.
                    currentPageOffset = retryPageOffset
                }

                view?.onError(isLoadMoreData)
            }

            override fun onDataChanged(response: List<StocksAnalysisBM>?) {
                // A null response is reported as an error rather than as empty data.
                if (response == null) {
                    if (isLoadMoreData) {
                        currentPageOffset = retryPageOffset
                    }
                    view?.onError(isLoadMoreData)
                } else if (response.isEmpty()) {
                    view?.onEmptyDataResponse(isLoadMoreData)
                } else {
                    view?.onDataAvailable(StocksAnalysisVMMapper().transform(response), isLoadMoreData)
                }
            }
        }
    }

    /**
     * Load initial data in accordance to the current sort configuration (if any).
     */
    fun loadInitialData() {
        currentPageOffset = 1
        retryPageOffset = currentPageOffset

        if (!networkStateProvider.networkAvailable) {
            view?.onNoInternet()
            return
        }

        val requestBM = StocksAnalysisRequestBM(currentPageOffset, sortField, sortMode)
        // The task is only created here, not started; it runs when the caller or onResume starts
        // it.
        activeTask = service.getStocksAnalysisOverviewInfo(requestBM, getCallback(false))
    }

    override fun onTakeView(view: StocksAnalysisOverviewView) {
        this.view = view
    }

    override fun onViewDestroyed() {
        // Stopping the task and dropping the view keeps late callbacks from reaching a destroyed
        // view.
        activeTask?.stop()

        view = null
    }

    /**
     * Requests more data.
     * <p/>
     * Checks if there is internet connection and notifies the view with an error if there is none.
     * <p/>
     * If network is available then performs a task to load the next page.
     * <p/>
     * Task callback notifies the view when more data is loaded.
     */
    fun requestMoreData() {
        if (!networkStateProvider.networkAvailable) {
            // No network on a next-page request shows the retry footer rather than the no-internet
            // message.
            view?.onError(true)
            return
        }

        // Stops any running request so two pages never load at once.
        activeTask?.stop()

        retryPageOffset = currentPageOffset
        // For example, after page 2 has loaded, retryPageOffset becomes 2 and page 3 is requested.
        currentPageOffset = retryPageOffset + 1
        val requestBM = StocksAnalysisRequestBM(currentPageOffset, sortField, sortMode)
        activeTask = service.getStocksAnalysisOverviewInfo(requestBM, getCallback(true))

        activeTask?.start()
    }

    /**
     * Set the attributes of the sort process.
     * Reload data in accordance to the new sort settings.
     *
     * @param value - the value on which the data should be sorted
     * @param mode - the sort mode, asc or desc
     */
    fun sortData(value: String, mode: SortMode?) {
        if (!networkStateProvider.networkAvailable) {
            view?.onNoInternet()
            return
        }

        sortField = value
        // A null mode falls back to ascending.
        sortMode = mode?.sortModeValue ?: SortMode.ASC.sortModeValue

        activeTask?.stop()
        view?.onDataLoading()
        // loadInitialData resets paging to page 1 under the new sort, then the new task is started
        // here.
        loadInitialData()
        activeTask?.start()
    }

    fun startDataLoad() {
        activeTask?.start()
    }

    fun stopDataLoad() {
        activeTask?.stop()
    }

}
