package com.melretix.cbmd.exchangeselector.presenter

import com.melretix.cbmd.exchangeselector.mapper.MarketSelectionVmMapper
import com.melretix.cbmd.exchangeselector.view.ExchangeSelectorDialogView
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.business.request.MarketSelectionRequestBm
import com.melretix.service.model.business.response.MarketSelectionResponseBM
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider
import kotlin.jvm.JvmStatic

/**
 * Presenter for the exchange selector dialog
 *
 * @param service for fetching data from the MarketData Service
 * @param networkStateProvider for checking the network connection
 * @param isin the requested ISIN number of the stock
 * @param idNotation the notation which is mapped to the link of the checked stock
 */
class ExchangeSelectorDialogPresenter(
    private val service: SnapshotServiceProvider,
    private val networkStateProvider: NetworkStateProvider,
    private val isin: String,
    private val idNotation: String
) : Presenter<ExchangeSelectorDialogView> {

    /**
     * Created in onTakeView; stays null until a view is attached, so onViewVisible and
     * onViewHidden do nothing before that.
     */
    private var task: Task? = null
    private var view: ExchangeSelectorDialogView? = null

    private fun createCallback(): RequestCallback<List<MarketSelectionResponseBM>> {
        return object : RequestCallback<List<MarketSelectionResponseBM>> {
            override fun onError(exception: MarketDataServiceException?) {
                // A null exception from the service is replaced, so the view always receives a
                // non-null error.
                view?.onError(exception ?: MarketDataServiceException("Unknown error has occurred."))
                // After an error the task is stopped; it only runs again on the next
                // onViewVisible.
                task?.stop()
            }

            override fun onDataChanged(response: List<MarketSelectionResponseBM>?) {
                // A null response is dropped silently: the view gets neither data nor an error.
                if (response != null) {
                    // The mapper gets idNotation, so the current notation is known while the list
                    // is built.
                    val list = MarketSelectionVmMapper(idNotation).transform(response)
                    view?.onDataAvailable(list)
                }
            }

        }
    }

    override fun onViewDestroyed() {
        // The task is kept, so a late callback hits a null view and does nothing.
        view = null
    }

    override fun onViewHidden() {
        super.onViewHidden()
        // Stops the request while the dialog is hidden; onViewVisible restarts it.
        task?.stop()

    }

    override fun onViewVisible() {
        super.onViewVisible()
        // With no network the task is not started and the view is told instead; it runs again on
        // the next visible event.
        if (!networkStateProvider.networkAvailable) {
            view?.onNoInternet()
            return
        }
        task?.start()
    }


    override fun onTakeView(view: ExchangeSelectorDialogView) {
        this.view = view
        val bm = MarketSelectionRequestBm()
        bm.idinstrument = idNotation
        bm.isin = isin
        // Only creates the task; the request is sent later, when onViewVisible calls start.
        task = service.getMarketSelection(bm, createCallback())
    }

    companion object {
        /**
         * Creates [ExchangeSelectorDialogPresenter] with default dependencies
         *
         * @param isin the requested ISIN number of the stock
         * @param idNotation the notation which is mapped to the link of the checked stock
         * @return instance of [ExchangeSelectorDialogPresenter]
         */
        @JvmStatic
        fun getDefault(isin: String, idNotation: String): ExchangeSelectorDialogPresenter {
            val serviceProvider = ServiceFactory.snapshotService
            val networkStateProvider = AndroidNetworkStateProvider
            return ExchangeSelectorDialogPresenter(serviceProvider, networkStateProvider, isin, idNotation)
        }
    }
}
