/*
 * Wires the market data layer together as one process-wide singleton. It creates a single
 * MarketDataControllerBase, builds each feature controller on it, and passes those controllers
 * positionally to OverviewsServiceImpl, SnapshotServiceImpl and StreamingQuoteServiceImpl. The
 * login, blacklist and MD utilities are created alongside them but do not take that base.
 * Everything except the graph view service is constructed eagerly, in declaration order, the first
 * time any member of the object is touched. Java callers reach the services through static
 * accessors, and the register and unregister methods forward to the shared base.
 */
package com.melretix.service.factory

import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.configs.BlacklistUtility
import com.melretix.configs.MDUtility
import com.melretix.configs.impl.BlacklistUtilityImpl
import com.melretix.configs.impl.MDUtilityImpl
import com.melretix.service.facade.GraphViewServiceProvider
import com.melretix.service.facade.LoginServiceProvider
import com.melretix.service.facade.SnapshotServiceProvider
import com.melretix.service.facade.StreamingQuoteProvider
import com.melretix.service.facade.impl.GraphViewServiceImpl
import com.melretix.service.facade.impl.LoginServiceImpl
import com.melretix.service.facade.impl.OverviewsServiceImpl
import com.melretix.service.facade.impl.SnapshotServiceImpl
import com.melretix.service.facade.impl.StreamingQuoteServiceImpl
import com.melretix.service.facade.impl.controller.SecurityInfoController
import com.melretix.service.facade.impl.controller.StreamingQuoteController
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

/**
 * Property initializers run top to bottom when the object is first loaded. The base must therefore
 * be declared above the controllers, and each controller above the service that takes it. Touching
 * even loginService builds every controller listed here.
 */
object ServiceFactory {

    /**
     * This stays unset until getGraphViewService first runs. Reading a lateinit before it is
     * assigned throws, so only that method reads it, and it checks isInitialized first.
     */
    private lateinit var graphViewService: GraphViewServiceProvider

    @JvmStatic
    val loginService: LoginServiceProvider = LoginServiceImpl()

    /**
     * This is private and handed out only by getMDUtility, so every caller gets this same
     * instance.
     */
    private val mdUtility: MDUtility = MDUtilityImpl()

    @JvmStatic
    val blacklistUtility: BlacklistUtility = BlacklistUtilityImpl()

    /**
     * Every controller in this object is constructed with this one instance, including the one
     * getGraphViewService creates later. Whatever it holds, and the register and unregister calls
     * at the end, therefore apply to one object behind all of them.
     */
    private val marketDataControllerBase = MarketDataControllerBase()

    /**
     * Each controller from here through transmitterDetailsController is passed only to
     * SnapshotServiceImpl. The same holds for topFlopDetailsController and
     * quoteHistoryInfoController further down.
     */
    private val marketSelectionController = MarketSelectionController(marketDataControllerBase)

    private val alertSecurityMarketSelectionController = AlertSecurityMarketSelectionController(marketDataControllerBase)

    private val characteristicsInfoControler = CharacteristicsInfoController(marketDataControllerBase)

    private val topPositionInfoController = TopPositionInfoController(marketDataControllerBase)

    private val fundCompanyDetailsController = FundCompanyDetailsController(marketDataControllerBase)

    private val fundDocumentsController = FundDocumentsController(marketDataControllerBase)

    private val figuresController = CompanyFiguresController(marketDataControllerBase)

    private val companyOfferController = CompanyOfferController(marketDataControllerBase)

    private val trackerIssuerDetailsController = TrackerIssuerDetailsController(marketDataControllerBase)

    private val orderBookController = OrderBookController(marketDataControllerBase)

    /**
     * This one comes from the controller package, not controller.snapshot, yet it is still passed
     * only to SnapshotServiceImpl.
     */
    private val securityInfoController = SecurityInfoController(marketDataControllerBase)

    private val technicalAnalysisInfoController = TechnicalAnalysisInfoController(marketDataControllerBase)

    /**
     * This instance serves the snapshot service only. getGraphViewService builds its own
     * RealTimeChartDataController on the same base.
     */
    private val realTimeChartDataController = RealTimeChartDataController(marketDataControllerBase)

    private val askOrderBookDetailsController = AskOrderBookDetailsController(marketDataControllerBase)

    private val bidOrderBookDetailsController = BidOrderBookDetailsController(marketDataControllerBase)

    private val lastTransactionController = LastTransactionController(marketDataControllerBase)

    private val topVolumeDetailsController = TopVolumeDetailsController(marketDataControllerBase)

    private val quotechangeIndicatorController = QuoteChangeIndicatorController(marketDataControllerBase)

    private val secteurPayDetailsController = SecteurPayDetailsController(marketDataControllerBase)

    private val priipsKidDetailsController = PriipsKidDetailsController(marketDataControllerBase)

    private val screenerController = ScreenerController(marketDataControllerBase)

    private val riskDetailsController = RiskDetailsController(marketDataControllerBase)

    private val labelDetailsController = LabelDetailsController(marketDataControllerBase)

    private val performanceIndicatorDetailsController = PerformanceIndicatorDetailsController(marketDataControllerBase)

    private val technicalAnalysisController = TechnicalAnalysisController(marketDataControllerBase)

    private val transmitterDetailsController = TransmitterDetailsController(marketDataControllerBase)

    /**
     * Each controller from here through marketOverviewTopFlopDetailsController is passed only to
     * OverviewsServiceImpl.
     */
    private val trackerController = TrackerController(marketDataControllerBase)

    private val stocksTopFlopController = StocksTopFlopController(marketDataControllerBase)

    private val indexInfoController = IndexInfoController(marketDataControllerBase)

    private val stockTopFlopUpdatesController = StockTopFlopUpdatesController(marketDataControllerBase)

    private val bondController = BondsController(marketDataControllerBase)

    private val fundController = FundsController(marketDataControllerBase)

    private val certificateController = CertificateController(marketDataControllerBase)

    private val predefinedWatchlistController = PredefinedWatchlistController(marketDataControllerBase)

    private val currencyMatrixController = CurrencyMatrixController(marketDataControllerBase)

    private val leverageController = LeverageController(marketDataControllerBase)

    private val futuresController = FuturesController(marketDataControllerBase)

    private val interestRateSourceController = InterestRateSourceController(marketDataControllerBase)

    private val interestRateLongTermController = InterestRateLongTermController(marketDataControllerBase)

    private val marketEventSourceController = MarketEventSourceController(marketDataControllerBase)

    private val companyEventSourceController = CompanyEventSourceController(marketDataControllerBase)

    private val buySellRatioController = BuySellRatioController(marketDataControllerBase)

    private val marketOverviewTopFlopDetailsController = MarketOverviewTopFlopController(marketDataControllerBase)

    /**
     * This is declared after the overview controllers but consumed by SnapshotServiceImpl, as is
     * quoteHistoryInfoController below.
     */
    private val topFlopDetailsController = TopFlopDetailsController(marketDataControllerBase)

    private val quoteHistoryInfoController = QuoteHistoryInfoController(marketDataControllerBase)

    /**
     * StreamingQuoteServiceImpl is the only consumer of this controller.
     */
    private val streamingQuoteController = StreamingQuoteController(marketDataControllerBase)


    /**
     * The arguments are positional, so their order must follow OverviewsServiceImpl's constructor
     * parameters. Adding a controller means declaring it above this point and inserting it at the
     * matching position.
     */
    private val overviewsServiceProvider = OverviewsServiceImpl(
        trackerController,
        stocksTopFlopController,
        indexInfoController,
        stockTopFlopUpdatesController,
        bondController,
        fundController,
        certificateController,
        predefinedWatchlistController,
        currencyMatrixController,
        leverageController,
        futuresController,
        interestRateSourceController,
        interestRateLongTermController,
        marketEventSourceController,
        companyEventSourceController,
        buySellRatioController,
        marketOverviewTopFlopDetailsController
    )

    @JvmStatic
    val snapshotService: SnapshotServiceProvider = SnapshotServiceImpl(
        marketSelectionController,
        alertSecurityMarketSelectionController,
        characteristicsInfoControler,
        topPositionInfoController,
        fundCompanyDetailsController,
        fundDocumentsController,
        figuresController,
        companyOfferController,
        trackerIssuerDetailsController,
        orderBookController,
        securityInfoController,
        technicalAnalysisInfoController,
        realTimeChartDataController,
        askOrderBookDetailsController,
        bidOrderBookDetailsController,
        lastTransactionController,
        topVolumeDetailsController,
        quotechangeIndicatorController,
        secteurPayDetailsController,
        priipsKidDetailsController,
        screenerController,
        riskDetailsController,
        labelDetailsController,
        performanceIndicatorDetailsController,
        technicalAnalysisController,
        transmitterDetailsController,
        topFlopDetailsController,
        quoteHistoryInfoController
    )

    /**
     * This is built once with the object. getStreamingQuoteService returns this same instance on
     * each call.
     */
    private val streamingQuoteProvider = StreamingQuoteServiceImpl(streamingQuoteController)

    /**
     * This is a function rather than a property so that Java callers get a static getMDUtility()
     * that returns the one field above.
     */
    @JvmStatic
    fun getMDUtility(): MDUtility {
        return mdUtility
    }

    /**
     * The return type is the StreamingQuoteProvider interface, which hides the
     * StreamingQuoteServiceImpl type from callers.
     */
    @JvmStatic
    fun getStreamingQuoteService(): StreamingQuoteProvider {
        return streamingQuoteProvider
    }

    /**
     * Unlike the other services, this one is created only on the first call and cached in
     * graphViewService for later calls.
     */
    @JvmStatic
    fun getGraphViewService() : GraphViewServiceProvider{
        // Without this check, every call would build a new controller and service instead of
        // returning the cached pair.
        if(!::graphViewService.isInitialized) {

            // This local shadows the field of the same name, so the graph view gets a separate
            // chart controller. Both chart controllers still share marketDataControllerBase.
            val realTimeChartDataController = RealTimeChartDataController(marketDataControllerBase)

            // Assigning the lateinit here is what makes later isInitialized checks true.
            graphViewService = GraphViewServiceImpl(realTimeChartDataController)
        }

        return graphViewService
    }

    /**
     * The call is forwarded once to the shared base that every controller here was built with, not
     * repeated per controller.
     */
    @JvmStatic
    fun registerRestartQueriesForOlderLogin(){
        marketDataControllerBase.registerRestartQueriesForOlderLogin()
    }

    /**
     * This acts on that same base instance, so it reaches exactly what
     * registerRestartQueriesForOlderLogin registered on.
     */
    @JvmStatic
    fun unregisterRestartQueriesForOlderLogin(){
        marketDataControllerBase.unregisterRestartQueriesForOlderLogin()
    }


}
