/*
 * Drives the exchange selector button. onTakeView stores the view and builds a market-selection
 * task for the ISIN and notation. onViewVisible shows the button without its dropdown and starts
 * that task when the network is up. The callback shows the button again with the dropdown once
 * more than one market comes back, then stops the task. onTakeView has to run before
 * onViewVisible, because task is null until then and starting it is skipped; hiding the view stops
 * the task, and destroying it drops the view reference.
 */
package com.melretix.cbmd.exchangeselector.presenter

import com.melretix.cbmd.exchangeselector.view.ExchangeSelectorButtonView
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.utils.Country
import com.melretix.cbmd.utils.ExchangeMarket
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

class ExchangeSelectorButtonPresenter(
        private val service: SnapshotServiceProvider,
        private val networkStateProvider: NetworkStateProvider,
        private val isin:String,
        private val idNotation:String,
        private val country:Country,
        private val exchangeMarket: ExchangeMarket,
        private val marketVenueName: String
) : Presenter<ExchangeSelectorButtonView> {



    companion object {
        /**
         * Lets Java callers invoke getDefault as a static method.
         */
        @JvmStatic
        fun getDefault(isin: String, idNotation: String,country:Country,exchangeMarket: ExchangeMarket,marketVenueName: String) = ExchangeSelectorButtonPresenter(
                ServiceFactory.snapshotService,
                AndroidNetworkStateProvider,isin,idNotation,country,exchangeMarket,marketVenueName)
    }

    /**
     * The view is nullable so that results arriving after onViewDestroyed are ignored.
     */
    private var view: ExchangeSelectorButtonView? = null

    private var task: Task? = null

    private fun createCallback() =
        object : RequestCallback<List<MarketSelectionResponseBM>> {
            override fun onError(exception: MarketDataServiceException?) {
                // A null exception is replaced so that the view always gets a non-null one.
                view?.onError(exception?:MarketDataServiceException("Unknown error has occurred."))
                task?.stop()
            }

            override fun onDataChanged(response: List<MarketSelectionResponseBM>?) {
                // Zero or one market leaves the dropdown hidden and the task running, while two or
                // more enable the dropdown.
                if (response != null&&response.size>1) {
                    updateView(country, exchangeMarket,marketVenueName,true)
                    task?.stop()
                }
            }
        }
    private fun updateView(country: Country,exchangeMarket: ExchangeMarket,marketVenueName: String,dropDownVisible: Boolean){
        // Euronext indices always show the France flag, whatever country was passed.
        val countryFlag = if (exchangeMarket == ExchangeMarket.EURO_NEXT_INDICES) Country.FRANCE else country
        view?.onDataAvailable(countryFlag,this.marketVenueName,dropDownVisible)
    }
    /**
     * see [Presenter.onTakeView]
     */
    override fun onTakeView(view: ExchangeSelectorButtonView) {
        this.view = view
        val request = MarketSelectionRequestBm()
        request.idinstrument = idNotation
        request.isin = isin
        // The task is only created here, and it starts in onViewVisible.
        task = service.getMarketSelection(request,createCallback())
    }

    /**
     * see [Presenter.onViewDestroyed]
     */
    override fun onViewDestroyed() {
        view = null
    }

    /**
     * see [Presenter.onViewVisible]
     */
    override fun onViewVisible() {
        super.onViewVisible()
        if (!networkStateProvider.networkAvailable) {
            view?.onNoInternet()
        } else {
            updateView(country, exchangeMarket,marketVenueName,false)
            task?.start()
        }
    }

    override fun onViewHidden() {
        super.onViewHidden()
        // The request stops while the view is hidden, and onViewVisible starts it again.
        task?.stop()
    }
}
