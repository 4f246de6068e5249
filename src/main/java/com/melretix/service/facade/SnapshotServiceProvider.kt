/*
 * Declares the queries behind a security's detail view: market selection, security info, order
 * books, screener, performance, risk, quote history, fund and tracker data, labels, technical
 * analysis, PRIIPs KID, charts, quote-change indicators, company figures and last transactions.
 * Every method is asynchronous, answers through a typed RequestCallback and returns a Task. Most
 * take only an idNotation string for one listing. getSecurityInfo and getTechnicalAnalysisInfo
 * instead use a security code, ISINs or an isin. The chart and top/flop methods match signatures
 * in GraphViewServiceProvider and OverviewsServiceProvider.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.ServiceParams
import com.melretix.service.model.business.request.MarketOverviewRequestBm
import com.melretix.service.model.business.request.MarketSelectionRequestBm
import com.melretix.service.model.business.request.QuoteHistoryInfoBm
import com.melretix.service.model.business.request.RealTimeGraphDataRequestBM
import com.melretix.service.model.business.request.alert.AlertSecurityMarketSelectionRequestBm
import com.melretix.service.model.business.response.MarketSelectionResponseBM
import com.melretix.service.model.business.response.OrderBook
import com.melretix.service.model.business.response.RealTimeGraphDataResponse
import com.melretix.service.model.business.response.TechnicalAnalysisBM
import com.melretix.service.model.business.response.snapshot.CharacteristicsInfoBM
import com.melretix.service.model.business.response.snapshot.CompanyFiguresBM
import com.melretix.service.model.business.response.snapshot.LastTransactionBm
import com.melretix.service.model.business.response.snapshot.PriipsKid
import com.melretix.service.model.business.response.snapshot.QuoteChangeIndicator
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM
import com.melretix.service.model.business.response.snapshot.SnapshotLabelsBM
import com.melretix.service.model.business.response.snapshot.SnapshotOrderbookBM
import com.melretix.service.model.business.response.snapshot.SnapshotPerformanceIndicatorBM
import com.melretix.service.model.business.response.snapshot.SnapshotRiskBM
import com.melretix.service.model.business.response.snapshot.SnapshotScreenerBM
import com.melretix.service.model.business.response.snapshot.SnapshotSecteurPayBM
import com.melretix.service.model.business.response.snapshot.SnapshotTopVolumeBM
import com.melretix.service.model.business.response.snapshot.TopPositionBM

interface SnapshotServiceProvider {
    /**
     * fetches the market selection
     *
     * @param request
     * @param callback
     */
    fun getMarketSelection(
        request: MarketSelectionRequestBm,
        callback: RequestCallback<List<MarketSelectionResponseBM>>
    ): Task

    /**
     * Uses the same MarketSelectionResponseBM list callback as getMarketSelection, but is driven
     * by an alert-specific request model.
     */
    fun getAlertSecurityMarketSelection(
        request: AlertSecurityMarketSelectionRequestBm,
        callback: RequestCallback<List<MarketSelectionResponseBM>>
    ): Task

    /**
     * @param securityCode: code of the security, of the type given by securityCodeType
     * @param isSnapshot: To differentiate between snapshot service call and streaming update
     */
    fun getSecurityInfo(
        securityCode: String,
        securityCodeType: ServiceParams.SecurityCodeType,
        callback: RequestCallback<SecurityInformation>,
        isSnapshot: Boolean = false
    ): Task

    /**
     * Batch overload keyed by a list of ISINs. The single-code overload above defaults isSnapshot
     * to false. Kotlin does not let overriding functions restate defaults, so that default applies
     * to every implementation.
     */
    fun getSecurityInfo(
        isins: List<String>,
        requestCallback: RequestCallback<List<SecurityInformation>>
    ): Task

    /**
     * Answers with the OrderBook model, which differs from the SnapshotOrderbookBM used by the
     * separate ask and bid calls further down.
     */
    fun getOrderBook(
        idNotation: String,
        callback: RequestCallback<List<OrderBook>>
    ): Task

    /**
     * Yields a single SnapshotScreenerBM rather than a list, unlike
     * AnalysisOverviewServiceProvider.getScreener.
     */
    fun getScreener(idNotation: String,
                    callback: RequestCallback<SnapshotScreenerBM>): Task

    fun getPerformanceIndicatorDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotPerformanceIndicatorBM>>
    ): Task

    fun getRiskDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotRiskBM>>
    ): Task

    /**
     * Reuses the chart request model RealTimeGraphDataRequestBM. It yields one QuoteHistoryInfoBm
     * instead of the list that getRealTimeChartData returns.
     */
    fun getQuoteHistoryInfo(
        request: RealTimeGraphDataRequestBM,
        callback: RequestCallback<QuoteHistoryInfoBm>
    ): Task

    /**
     * getFundDocuments, getFundCompanyDetails, getTrackerIssuerDetails and getCompanyOffer all
     * yield lists of SnapshotColumnListBM, so the same row rendering can serve each.
     */
    fun getFundDocuments(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task

    fun getSecteurPayDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotSecteurPayBM>>
    ): Task

    fun getFundCompanyDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task

    fun getTopVolumeDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotTopVolumeBM>>
    ): Task

    fun getTopPositionInfo(
        idNotation: String,
        callback: RequestCallback<List<TopPositionBM>>
    ): Task

    /**
     * The list elements are nullable Strings, so consumers of this callback must handle null
     * entries.
     */
    fun getTransmitterDetails(
        idNotation: String,
        callback: RequestCallback<List<String?>>
    ): Task

    fun getTrackerIssuerDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task

    fun getCompanyOffer(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task

    fun getLabelDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotLabelsBM>>
    ): Task

    /**
     * Returns the analysis as a raw String keyed by idNotation. getTechnicalAnalysisInfo below
     * takes an isin instead and yields a TechnicalAnalysisBM model.
     */
    fun getTechnicalAnalysis(
        idNotation: String, callback: RequestCallback<String>
    ): Task

    fun getCharacteristicsInfo(
        idNotation: String,
        callback: RequestCallback<List<CharacteristicsInfoBM>>
    ): Task

    fun getPriipsKidDetails(
        idNotation: String,
        callback: RequestCallback<List<PriipsKid>>
    ): Task

    /**
     * Identical signature to GraphViewServiceProvider.getRealTimeChartData.
     */
    fun getRealTimeChartData(
        request: RealTimeGraphDataRequestBM,
        callback: RequestCallback<List<RealTimeGraphDataResponse>>
    ): Task

    /**
     * Ask and bid sides are separate calls that share the SnapshotOrderbookBM type, so a caller
     * needs both callbacks to build a full two-sided view.
     */
    fun getAskOrderbookDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotOrderbookBM>>
    ): Task

    fun getBidOrderbookDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotOrderbookBM>>
    ): Task

    fun getQuotechangeIndicator(
        idNotation: String,
        callback: RequestCallback<List<QuoteChangeIndicator>>
    ): Task

    fun getCompanyFigures(
        idNotation: String,
        callback: RequestCallback<List<CompanyFiguresBM>>
    ): Task

    fun getLastTransaction(
        idNotation: String,
        callback: RequestCallback<List<LastTransactionBm>>
    ): Task

    fun getTechnicalAnalysisInfo(
        isin: String, callback: RequestCallback<TechnicalAnalysisBM>
    ): Task

    /**
     * Matches OverviewsServiceProvider.getTopFlopDetails in parameter and result types.
     */
    fun getTopFlopDetails(
        request: MarketOverviewRequestBm,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task
}
