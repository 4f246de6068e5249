/*
 * Declares the market-overview queries: top and flop stocks and their updates, futures,
 * certificates, indices, leverages, predefined watchlists, buy/sell ratios, event and
 * interest-rate sources, the currency matrix, bonds, funds and trackers. Apart from isConnected,
 * every method takes a RequestCallback that receives a list and returns a Task. Several queries
 * share SecurityInformation as their result, so one list-handling path can show top/flop,
 * certificate, index, watchlist and fund results alike. Other kinds have their own response
 * models.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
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

interface OverviewsServiceProvider {
    /**
     * Synchronous, unlike every other method here, which answers through a callback; it returns
     * its answer directly as a Boolean.
     */
    fun isConnected(): Boolean

    fun getStocksTopFlop(
        requestBm: StockTopFlopRequestBm,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task

    /**
     * Same parameter and result types as SnapshotServiceProvider.getTopFlopDetails, so one
     * override in a class implementing both interfaces serves both.
     */
    fun getTopFlopDetails(
        overviewRequestBm: MarketOverviewRequestBm,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task

    /**
     * Takes a bare list of ISIN strings instead of a request model, and yields the same
     * SecurityInformation type as getStocksTopFlop and getTopFlopDetails.
     */
    fun getStocksTopFlopUpdates(
        isinList: List<String>,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task

    fun getFutures(
        requestBm: FuturesRequestBm,
        requestCallback: RequestCallback<List<FuturesInfo>>
    ): Task

    //Wrrs(certificate) details
    fun getCertificates(
        certificateRequestBm: CertificateRequestBm,
        requestCallback: RequestCallback<List<SecurityInformation>>
    ): Task

    //Index details
    fun getIndexInfo(
        indexInformation: IndexInfo,
        requestCallback: RequestCallback<List<SecurityInformation>>
    ): Task

    //Hebel details
    fun getLeverages(
        leverageRequestBm: LeverageRequestBm,
        requestCallback: RequestCallback<List<LeverageResponseBm>>
    ): Task

    //Predefined Watchlist
    fun getPredefinedWatchlist(
        watchlistName: String,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task

    /**
     * Keyed by an ISIN list like getStocksTopFlopUpdates, but its results are
     * BuySellRatioResponseBM entries instead of SecurityInformation.
     */
    fun getBuySellRatio(
        isinList: List<String>,
        callback: RequestCallback<List<BuySellRatioResponseBM>>
    ): Task

    /**
     * This method and the next three take no request at all, only a callback. getCurrencyMatrix
     * follows the same pattern, so these calls cannot be filtered through this interface.
     */
    fun getMarketEventSource(callback: RequestCallback<List<MarketEventSourceBM>>): Task

    fun getCompanyEventSource(callback: RequestCallback<List<CompanyEventSourceBM>>): Task

    fun getInterestRateLongTerm(callback: RequestCallback<List<InterestRateLongTermBM>>): Task

    fun getInterestRateSource(callback: RequestCallback<List<InterestRateSourceBM>>): Task

    //Currency Matrix
    fun getCurrencyMatrix(callback: RequestCallback<List<CurrencyMatrix>>): Task

    //Anleihen or Bonds API
    fun getBonds(
        bondRequestBm: BondRequestBm,
        requestCallback: RequestCallback<List<BondsBM>>
    ): Task

    /**
     * Funds come back as generic SecurityInformation, unlike bonds, futures, leverages and
     * trackers, which have their own response models.
     */
    fun getFunds(request: FundsRequestBm,
                 callback: RequestCallback<List<SecurityInformation>>): Task

    fun getTrackers(
        requestBm: TrackersRequestBm,
        callback: RequestCallback<List<TrackersData>>
    ): Task

}
