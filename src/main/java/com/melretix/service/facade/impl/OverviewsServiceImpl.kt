/*
 * Implements OverviewsServiceProvider as a pure pass-through: each overview call, for bonds,
 * certificates, funds, futures, leverages, top/flop lists, event sources, interest rates, currency
 * matrix, buy/sell ratios, trackers and predefined watchlists, is forwarded with its request and
 * callback to one injected controller. The class produces no data itself and returns whatever Task
 * the controller hands back. It keeps no state beyond the controller references, so it imposes no
 * call order; any ordering or threading rules belong to the controllers.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.OverviewsServiceProvider
import com.melretix.service.facade.impl.controller.overview.BondsController
import com.melretix.service.facade.impl.controller.overview.BuySellRatioController
import com.melretix.service.facade.impl.controller.overview.CertificateController
import com.melretix.service.facade.impl.controller.overview.CompanyEventSourceController
import com.melretix.service.facade.impl.controller.overview.CurrencyMatrixController
import com.melretix.service.facade.impl.controller.overview.FundsController
import com.melretix.service.facade.impl.controller.overview.FuturesController
import com.melretix.service.facade.impl.controller.overview.IndexInfoController
import com.melretix.service.facade.impl.controller.overview.InterestRateLongTermController
import com.melretix.service.facade.impl.controller.overview.InterestRateSourceController
import com.melretix.service.facade.impl.controller.overview.LeverageController
import com.melretix.service.facade.impl.controller.overview.MarketEventSourceController
import com.melretix.service.facade.impl.controller.overview.MarketOverviewTopFlopController
import com.melretix.service.facade.impl.controller.overview.PredefinedWatchlistController
import com.melretix.service.facade.impl.controller.overview.StockTopFlopUpdatesController
import com.melretix.service.facade.impl.controller.overview.StocksTopFlopController
import com.melretix.service.facade.impl.controller.overview.TrackerController
import com.melretix.service.model.business.request.BondRequestBm
import com.melretix.service.model.business.request.CertificateRequestBm
import com.melretix.service.model.business.request.FuturesRequestBm
import com.melretix.service.model.business.request.IndexInfo
import com.melretix.service.model.business.request.LeverageRequestBm
import com.melretix.service.model.business.request.MarketOverviewRequestBm
import com.melretix.service.model.business.request.StockTopFlopRequestBm
import com.melretix.service.model.business.request.TrackersRequestBm
import com.melretix.service.model.business.response.BondsBM
import com.melretix.service.model.business.response.BuySellRatioResponseBM
import com.melretix.service.model.business.response.CompanyEventSourceBM
import com.melretix.service.model.business.response.CurrencyMatrix
import com.melretix.service.model.business.response.FundsRequestBm
import com.melretix.service.model.business.response.FuturesInfo
import com.melretix.service.model.business.response.InterestRateLongTermBM
import com.melretix.service.model.business.response.InterestRateSourceBM
import com.melretix.service.model.business.response.LeverageResponseBm
import com.melretix.service.model.business.response.MarketEventSourceBM
import com.melretix.service.model.business.response.TrackersData

/**
 * Every controller is constructor-injected and held in a private val, so one instance serves all
 * calls; topFlopDetailsController is a MarketOverviewTopFlopController, kept apart from
 * stocksTopFlopController and stockTopFlopUpdatesController, which serve other methods.
 */
class OverviewsServiceImpl(
    private val trackerController: TrackerController,
    private val stocksTopFlopController: StocksTopFlopController,
    private val indexInfoController: IndexInfoController,
    private val stockTopFlopUpdatesController: StockTopFlopUpdatesController,
    private val bondController: BondsController,
    private val fundController: FundsController,
    private val certificateController: CertificateController,
    private val predefinedWatchlistController: PredefinedWatchlistController,
    private val currencyMatrixController: CurrencyMatrixController,
    private val leverageController: LeverageController,
    private val futuresController: FuturesController,
    private val interestRateSourceController: InterestRateSourceController,
    private val interestRateLongTermController: InterestRateLongTermController,
    private val marketEventSourceController: MarketEventSourceController,
    private val companyEventSourceController: CompanyEventSourceController,
    private val buySellRatioController: BuySellRatioController,
    private val topFlopDetailsController: MarketOverviewTopFlopController
) : OverviewsServiceProvider {

    /**
     * Passes the bond request and callback through unchanged; any handling of the running request
     * goes through the Task that BondsController returns.
     */
    override fun getBonds(
        request: BondRequestBm,
        callaback: RequestCallback<List<BondsBM>>
    ): Task =
        bondController.getBonds(request, callaback)

    /**
     * Takes a plain list of ISIN strings rather than a request model; the list reaches the
     * controller untouched, so an empty or duplicated list is handled, if at all, by
     * BuySellRatioController.
     */
    override fun getBuySellRatio(
        isinList: List<String>,
        callback: RequestCallback<List<BuySellRatioResponseBM>>
    ): Task =
        buySellRatioController.getBuySellRatio(isinList, callback)

    /**
     * Certificates come back as SecurityInformation, the same type used by funds, index info,
     * predefined watchlists and the top/flop methods, so callers can share handling of that type
     * across them.
     */
    override fun getCertificates(
        request: CertificateRequestBm,
        callaback: RequestCallback<List<SecurityInformation>>
    ): Task =
        certificateController.getCertificates(request, callaback)

    /**
     * The event-source and currency-matrix lookups take no request; only the callback is
     * forwarded.
     */
    override fun getCompanyEventSource(callback: RequestCallback<List<CompanyEventSourceBM>>): Task =
        companyEventSourceController.getCompanyEventSource(callback)

    override fun getCurrencyMatrix(callback: RequestCallback<List<CurrencyMatrix>>): Task =
        currencyMatrixController.getCurrencyMatrix(callback)

    /**
     * Forwards the funds request to FundsController; as with certificates, results are typed as
     * SecurityInformation.
     */
    override fun getFunds(
        request: FundsRequestBm,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task =
        fundController.getFunds(request, callback)

    /**
     * Futures use their own FuturesInfo result type rather than SecurityInformation.
     */
    override fun getFutures(
        request: FuturesRequestBm,
        callaback: RequestCallback<List<FuturesInfo>>
    ): Task =
        futuresController.getFutures(request, callaback)

    /**
     * Forwarded to IndexInfoController, the same controller that answers isConnected for this
     * whole facade.
     */
    override fun getIndexInfo(
        request: IndexInfo,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task =
        indexInfoController.getIndexInfo(request, callback)


    /**
     * Like the event-source calls, both interest-rate lookups take only a callback.
     */
    override fun getInterestRateLongTerm(callback: RequestCallback<List<InterestRateLongTermBM>>): Task =
        interestRateLongTermController.getInterestRateLongTerm(callback)

    override fun getInterestRateSource(callback: RequestCallback<List<InterestRateSourceBM>>): Task =
        interestRateSourceController.getInterestRateSource(callback)

    /**
     * Leverage results use their own LeverageResponseBm type.
     */
    override fun getLeverages(
        request: LeverageRequestBm,
        callback: RequestCallback<List<LeverageResponseBm>>
    ): Task =
        leverageController.getLeverages(request, callback)

    override fun getMarketEventSource(callback: RequestCallback<List<MarketEventSourceBM>>): Task =
        marketEventSourceController.getMarketEventSource(callback)

    /**
     * The interface method is singular while the controller method is getPredefinedWatchlists;
     * watchlistName is the only request input and is forwarded unchanged.
     */
    override fun getPredefinedWatchlist(
        watchlistName: String,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task =
        predefinedWatchlistController.getPredefinedWatchlists(watchlistName, callback)

    /**
     * Routed to getStocksTopFlopRequestTask on StocksTopFlopController; getStocksTopFlopUpdates
     * below takes ISINs instead and uses a separate controller.
     */
    override fun getStocksTopFlop(
        request: StockTopFlopRequestBm,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task =
        stocksTopFlopController.getStocksTopFlopRequestTask(request, callback)

    /**
     * Takes ISINs rather than a StockTopFlopRequestBm and routes to StockTopFlopUpdatesController,
     * not StocksTopFlopController.
     */
    override fun getStocksTopFlopUpdates(
        isinList: List<String>,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task =
        stockTopFlopUpdatesController.getStocksTopFlopUpdatesTask(isinList, callback)

    /**
     * Uses MarketOverviewTopFlopController, a third top/flop controller, driven by a
     * MarketOverviewRequestBm.
     */
    override fun getTopFlopDetails(
        request: MarketOverviewRequestBm,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task =
        topFlopDetailsController.getTopFlopDetails(request, callback)

    /**
     * Delegates to getTrackersRequestTask and returns its Task.
     */
    override fun getTrackers(
        request: TrackersRequestBm,
        callback: RequestCallback<List<TrackersData>>
    ): Task =
        trackerController.getTrackersRequestTask(request, callback)

    /**
     * Connection state comes from indexInfoController alone; no other controller is consulted, so
     * the answer reflects only what that controller reports.
     */
    override fun isConnected(): Boolean = indexInfoController.isConnected()
}
