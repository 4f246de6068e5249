/*
 * Exposes snapshot and market data lookups behind the SnapshotServiceProvider interface by
 * forwarding each call to a controller supplied through the constructor. No method does work of
 * its own: arguments and callback pass straight through, and the controller's Task goes back to
 * the caller unchanged. Results reach the caller only through the callback it passed in. The class
 * keeps no mutable state, so calls need no particular order and share nothing but the injected
 * controllers. Only the single-security getSecurityInfo reorders its arguments and adds fixed
 * values before forwarding.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.facade.impl.controller.SecurityInfoController
import com.melretix.service.facade.impl.controller.snapshot.AlertSecurityMarketSelectionController
import com.melretix.service.facade.impl.controller.snapshot.AskOrderBookDetailsController
import com.melretix.service.facade.impl.controller.snapshot.BidOrderBookDetailsController
import com.melretix.service.facade.impl.controller.snapshot.CharacteristicsInfoController
import com.melretix.service.facade.impl.controller.snapshot.CompanyFiguresController
import com.melretix.service.facade.impl.controller.snapshot.CompanyOfferController
import com.melretix.service.facade.impl.controller.snapshot.FundCompanyDetailsController
import com.melretix.service.facade.impl.controller.snapshot.FundDocumentsController
import com.melretix.service.facade.impl.controller.snapshot.LabelDetailsController
import com.melretix.service.facade.impl.controller.snapshot.LastTransactionController
import com.melretix.service.facade.impl.controller.snapshot.MarketSelectionController
import com.melretix.service.facade.impl.controller.snapshot.OrderBookController
import com.melretix.service.facade.impl.controller.snapshot.PerformanceIndicatorDetailsController
import com.melretix.service.facade.impl.controller.snapshot.PriipsKidDetailsController
import com.melretix.service.facade.impl.controller.snapshot.QuoteChangeIndicatorController
import com.melretix.service.facade.impl.controller.snapshot.QuoteHistoryInfoController
import com.melretix.service.facade.impl.controller.snapshot.RealTimeChartDataController
import com.melretix.service.facade.impl.controller.snapshot.RiskDetailsController
import com.melretix.service.facade.impl.controller.snapshot.ScreenerController
import com.melretix.service.facade.impl.controller.snapshot.SecteurPayDetailsController
import com.melretix.service.facade.impl.controller.snapshot.TechnicalAnalysisController
import com.melretix.service.facade.impl.controller.snapshot.TechnicalAnalysisInfoController
import com.melretix.service.facade.impl.controller.snapshot.TopFlopDetailsController
import com.melretix.service.facade.impl.controller.snapshot.TopPositionInfoController
import com.melretix.service.facade.impl.controller.snapshot.TopVolumeDetailsController
import com.melretix.service.facade.impl.controller.snapshot.TrackerIssuerDetailsController
import com.melretix.service.facade.impl.controller.snapshot.TransmitterDetailsController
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

/**
 * Collaborators arrive through the constructor and are held read-only. securityInfoController
 * backs both getSecurityInfo overloads, and every other controller serves exactly one method, so
 * replacing a controller affects only the methods that use that field.
 */
class SnapshotServiceImpl(
    private val marketSelectionController: MarketSelectionController,
    private val alertSecurityMarketSelectionController: AlertSecurityMarketSelectionController,
    private val characteristicsInfoControler: CharacteristicsInfoController,
    private val topPositionInfoController: TopPositionInfoController,
    private val fundCompanyDetailsController: FundCompanyDetailsController,
    private val fundDocumentsController: FundDocumentsController,
    private val companyFiguresController: CompanyFiguresController,
    private val companyOfferController: CompanyOfferController,
    private val trackerIssuerDetailsController: TrackerIssuerDetailsController,
    private val orderBookController: OrderBookController,
    private val securityInfoController: SecurityInfoController,
    private val technicalAnalysisInfoController: TechnicalAnalysisInfoController,
    private val realTimeChartDataController: RealTimeChartDataController,
    private val askOrderBookDetailsController: AskOrderBookDetailsController,
    private val bidOrderBookDetailsController: BidOrderBookDetailsController,
    private val lastTransactionController: LastTransactionController,
    private val topVolumeDetailsController: TopVolumeDetailsController,
    private val quotechangeIndicatorController: QuoteChangeIndicatorController,
    private val secteurPayDetailsController: SecteurPayDetailsController,
    private val priipsKidDetailsController: PriipsKidDetailsController,
    private val screenerController: ScreenerController,
    private val riskDetailsController: RiskDetailsController,
    private val labelDetailsController: LabelDetailsController,
    private val performanceIndicatorDetailsController: PerformanceIndicatorDetailsController,
    private val technicalAnalysisController: TechnicalAnalysisController,
    private val transmitterDetailsController: TransmitterDetailsController,
    private val topFlopDetailsController: TopFlopDetailsController,
    private val quoteHistoryInfoController: QuoteHistoryInfoController
): SnapshotServiceProvider {
    // Gives the same MarketSelectionResponseBM list as getMarketSelection, but from an
    // alert-specific request and through a separate controller, so changing one path leaves the
    // other as it is.
    override fun getAlertSecurityMarketSelection(
        request: AlertSecurityMarketSelectionRequestBm,
        callback: RequestCallback<List<MarketSelectionResponseBM>>
    ): Task {
        return alertSecurityMarketSelectionController.getAlertSecurityMarketSelection(
            request,
            callback
        )
    }

    // The ask and bid sides share the SnapshotOrderbookBM result type but go through separate
    // controllers keyed by the same idNotation. A caller wanting both sides makes two calls and
    // holds two independent Tasks.
    override fun getAskOrderbookDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotOrderbookBM>>
    ): Task {
        return askOrderBookDetailsController.getAskOrderbookDetails(idNotation, callback)
    }

    // This is the bid counterpart of getAskOrderbookDetails, and its signature matches that method
    // exactly. Routing one side's request to the other side's controller would compile without
    // complaint.
    override fun getBidOrderbookDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotOrderbookBM>>
    ): Task {
        return bidOrderBookDetailsController.getBidOrderbookDetails(idNotation, callback)
    }

    // Forwards to the field spelled characteristicsInfoControler. Renaming it means changing the
    // constructor parameter and this use together.
    override fun getCharacteristicsInfo(
        idNotation: String,
        callback: RequestCallback<List<CharacteristicsInfoBM>>
    ): Task {
        return characteristicsInfoControler.getCharacteristicsInfo(idNotation, callback)
    }

    // Like most lookups here, it takes only idNotation and answers with a list. The Task handed
    // back is the controller's own, not a wrapper.
    override fun getCompanyFigures(
        idNotation: String,
        callback: RequestCallback<List<CompanyFiguresBM>>
    ): Task {
        return companyFiguresController.getCompanyFigures(idNotation, callback)
    }

    // This method, getFundCompanyDetails, getFundDocuments and getTrackerIssuerDetails all answer
    // with SnapshotColumnListBM lists, but each has its own controller. Sharing a result type does
    // not make the calls interchangeable.
    override fun getCompanyOffer(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task {
        return companyOfferController.getCompanyOffer(idNotation, callback)
    }

    // Uses the same signature shape as getCompanyOffer, so a mix-up between the two would still
    // compile. Only the target controller tells them apart.
    override fun getFundCompanyDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task {
        return fundCompanyDetailsController.getFundCompanyDetails(idNotation, callback)
    }

    override fun getFundDocuments(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task {
        return fundDocumentsController.getFundDocuments(idNotation, callback)
    }

    // Answers with SnapshotLabelsBM entries from labelDetailsController, keyed by idNotation
    // alone.
    override fun getLabelDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotLabelsBM>>
    ): Task {
        return labelDetailsController.getLabelDetails(idNotation, callback)
    }

    override fun getLastTransaction(
        idNotation: String,
        callback: RequestCallback<List<LastTransactionBm>>
    ): Task {
        return lastTransactionController.getLastTransaction(idNotation, callback)
    }

    // This is the plain counterpart of getAlertSecurityMarketSelection and takes a
    // MarketSelectionRequestBm instead of the alert request.
    override fun getMarketSelection(
        request: MarketSelectionRequestBm,
        callback: RequestCallback<List<MarketSelectionResponseBM>>
    ): Task {
        return marketSelectionController.getMarketSelection(request, callback)
    }

    // Returns OrderBook entries from orderBookController. Both the type and the controller differ
    // from the ask and bid detail calls above, so changes there do not reach this method.
    override fun getOrderBook(
        idNotation: String,
        callback: RequestCallback<List<OrderBook>>
    ): Task {
        return orderBookController.getOrderBook(idNotation, callback)
    }

    // The call to the controller is wrapped across lines only for length. It forwards the same two
    // arguments as its neighbours, in the same order.
    override fun getPerformanceIndicatorDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotPerformanceIndicatorBM>>
    ): Task {
        return performanceIndicatorDetailsController.getPerformanceIndicatorDetails(
            idNotation,
            callback
        )
    }

    override fun getPriipsKidDetails(
        idNotation: String,
        callback: RequestCallback<List<PriipsKid>>
    ): Task {
        return priipsKidDetailsController.getPriipsKidDetails(idNotation, callback)
    }

    // Takes the same RealTimeGraphDataRequestBM type as getRealTimeChartData but goes to
    // quoteHistoryInfoController. Its callback gets a single QuoteHistoryInfoBm object rather than
    // a list, so one request object can feed both calls.
    override fun getQuoteHistoryInfo(
        request: RealTimeGraphDataRequestBM,
        callback: RequestCallback<QuoteHistoryInfoBm>
    ): Task {
        return quoteHistoryInfoController.getQuoteHistoryInfo(request, callback)
    }

    // The method and field keep the lower-case "change" spelling used by the interface member,
    // unlike the QuoteChangeIndicatorController type name.
    override fun getQuotechangeIndicator(
        idNotation: String,
        callback: RequestCallback<List<QuoteChangeIndicator>>
    ): Task {
        return quotechangeIndicatorController.getQuotechangeIndicator(idNotation, callback)
    }

    // The chart data callback receives a list of RealTimeGraphDataResponse, while the history call
    // fed by the same request type receives one object.
    override fun getRealTimeChartData(
        request: RealTimeGraphDataRequestBM,
        callback: RequestCallback<List<RealTimeGraphDataResponse>>
    ): Task {
        return realTimeChartDataController.getRealTimeChartData(request, callback)
    }

    override fun getRiskDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotRiskBM>>
    ): Task {
        return riskDetailsController.getRiskDetails(idNotation, callback)
    }

    // Unlike its neighbours, the callback here receives one SnapshotScreenerBM object, not a list.
    override fun getScreener(
        idNotation: String,
        callback: RequestCallback<SnapshotScreenerBM>
    ): Task {
        return screenerController.getScreener(idNotation, callback)
    }

    override fun getSecteurPayDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotSecteurPayBM>>
    ): Task {
        return secteurPayDetailsController.getSecteurPayDetails(idNotation, callback)
    }

    // The parameter order differs from the controller's: isSnapshot moves ahead of callback when
    // forwarded. Matching the two signatures by position would swap them.
    override fun getSecurityInfo(
        securityCode: String,
        securityCodeType: ServiceParams.SecurityCodeType,
        callback: RequestCallback<SecurityInformation>,
        isSnapshot: Boolean
    ): Task {
        // The two trailing true arguments are fixed here, so callers of this facade cannot choose
        // them. Other values would need a wider signature on this method.
        return securityInfoController.getSecurityInfo(
            securityCode,
            securityCodeType,
            isSnapshot,
            callback,
            true,
            true
        )
    }

    // The callback receives a plain String from technicalAnalysisController. This is separate from
    // the structured TechnicalAnalysisBM delivered by getTechnicalAnalysisInfo.
    override fun getTechnicalAnalysis(
        idNotation: String,
        callback: RequestCallback<String>
    ): Task {
        return technicalAnalysisController.getTechnicalAnalysis(idNotation, callback)
    }

    // The key here is the isin parameter rather than an idNotation, passed through unchanged.
    override fun getTechnicalAnalysisInfo(
        isin: String,
        callback: RequestCallback<TechnicalAnalysisBM>
    ): Task {
        return technicalAnalysisInfoController.getTechnicalAnalysisInfo(isin, callback)
    }

    // Takes a MarketOverviewRequestBm rather than one security id. It answers with
    // SecurityInformation entries, the same element type the getSecurityInfo overloads deliver.
    override fun getTopFlopDetails(
        request: MarketOverviewRequestBm,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task {
        return topFlopDetailsController.getTopFlopDetails(request, callback)
    }

    // Answers with TopPositionBM entries for one idNotation.
    override fun getTopPositionInfo(
        idNotation: String,
        callback: RequestCallback<List<TopPositionBM>>
    ): Task {
        return topPositionInfoController.getTopPositionInfo(idNotation, callback)
    }

    // Answers with SnapshotTopVolumeBM entries from topVolumeDetailsController. It is unrelated to
    // getTopFlopDetails despite the similar name.
    override fun getTopVolumeDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotTopVolumeBM>>
    ): Task {
        return topVolumeDetailsController.getTopVolumeDetails(idNotation, callback)
    }

    // Goes to trackerIssuerDetailsController and reuses the SnapshotColumnListBM result type
    // shared with the company and fund calls.
    override fun getTrackerIssuerDetails(
        idNotation: String,
        callback: RequestCallback<List<SnapshotColumnListBM>>
    ): Task {
        return trackerIssuerDetailsController.getTrackerIssuerDetails(idNotation, callback)
    }

    // Entries of the delivered list are declared as nullable Strings, so consumers must handle
    // null elements.
    override fun getTransmitterDetails(
        idNotation: String,
        callback: RequestCallback<List<String?>>
    ): Task {
        return transmitterDetailsController.getTransmitterDetails(idNotation, callback)
    }

    // Overload for several codes at once, given in isins. It forwards to the list variant of
    // securityInfoController.getSecurityInfo with no isSnapshot or fixed flag arguments. All
    // results come back as one SecurityInformation list through a single callback.
    override fun getSecurityInfo(
        isins: List<String>,
        callback: RequestCallback<List<SecurityInformation>>
    ): Task {
        return securityInfoController.getSecurityInfo(isins, callback)
    }
}
