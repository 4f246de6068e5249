/*
 * Builds and hands out the market-data service facades of the mobile module, each wired from
 * controllers and request/response mappers. One controller base, created once when the class
 * initializes, is passed to every controller built here, so all facades share that same instance,
 * and the class also forwards two login-related calls to it. Most getters build their facade on
 * the first call, store it in a public field and return that stored object afterwards. The news
 * getter instead builds a fresh object on each call and pulls in the cached snapshot facade. The
 * single factory comes from a nested holder class, initialized when that holder is first read,
 * normally through getInstance.
 */
package com.melretix.cci.mobile.module.mdservice.factory;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.service.facade.AlertServiceProvider;
import com.melretix.service.facade.AnalysisOverviewServiceProvider;
import com.melretix.service.facade.NewsDataProvider;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.facade.SearchServiceProvider;
import com.melretix.service.facade.ServerInfoServiceProvider;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.facade.StreamingQuoteProvider;
import com.melretix.service.facade.WatchListServiceProvider;
import com.melretix.service.facade.impl.AlertServiceImpl;
import com.melretix.service.facade.impl.AnalysisOverviewServiceImpl;
import com.melretix.service.facade.impl.NewsDataProviderImpl;
import com.melretix.service.facade.impl.OverviewsServiceImpl;
import com.melretix.service.facade.impl.SearchServiceImpl;
import com.melretix.service.facade.impl.ServerInfoServiceImpl;
import com.melretix.service.facade.impl.SnapshotServiceImpl;
import com.melretix.service.facade.impl.StreamingQuoteServiceImpl;
import com.melretix.service.facade.impl.WatchListServiceImpl;
import com.melretix.service.facade.impl.controller.AlertController;
import com.melretix.service.facade.impl.controller.SearchController;
import com.melretix.service.facade.impl.controller.SecurityInfoController;
import com.melretix.service.facade.impl.controller.ServerInfoController;
import com.melretix.service.facade.impl.controller.StreamingQuoteController;
import com.melretix.service.facade.impl.controller.WatchListController;
import com.melretix.service.facade.impl.controller.analysis.IndicesAnalysisController;
import com.melretix.service.facade.impl.controller.analysis.StocksAnalysisController;
import com.melretix.service.facade.impl.controller.analysis.StocksScreenerController;
import com.melretix.service.facade.impl.controller.overview.BondsController;
import com.melretix.service.facade.impl.controller.overview.BuySellRatioController;
import com.melretix.service.facade.impl.controller.overview.CertificateController;
import com.melretix.service.facade.impl.controller.overview.CompanyEventSourceController;
import com.melretix.service.facade.impl.controller.overview.CurrencyMatrixController;
import com.melretix.service.facade.impl.controller.overview.FundsController;
import com.melretix.service.facade.impl.controller.overview.FuturesController;
import com.melretix.service.facade.impl.controller.overview.IndexInfoController;
import com.melretix.service.facade.impl.controller.overview.InterestRateLongTermController;
import com.melretix.service.facade.impl.controller.overview.InterestRateSourceController;
import com.melretix.service.facade.impl.controller.overview.LeverageController;
import com.melretix.service.facade.impl.controller.overview.MarketEventSourceController;
import com.melretix.service.facade.impl.controller.overview.MarketOverviewTopFlopController;
import com.melretix.service.facade.impl.controller.overview.PredefinedWatchlistController;
import com.melretix.service.facade.impl.controller.overview.StockTopFlopUpdatesController;
import com.melretix.service.facade.impl.controller.overview.StocksTopFlopController;
import com.melretix.service.facade.impl.controller.overview.TrackerController;
import com.melretix.service.facade.impl.controller.snapshot.AlertSecurityMarketSelectionController;
import com.melretix.service.facade.impl.controller.snapshot.AskOrderBookDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.BidOrderBookDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.CharacteristicsInfoController;
import com.melretix.service.facade.impl.controller.snapshot.CompanyFiguresController;
import com.melretix.service.facade.impl.controller.snapshot.CompanyOfferController;
import com.melretix.service.facade.impl.controller.snapshot.FundCompanyDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.FundDocumentsController;
import com.melretix.service.facade.impl.controller.snapshot.LabelDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.LastTransactionController;
import com.melretix.service.facade.impl.controller.snapshot.MarketSelectionController;
import com.melretix.service.facade.impl.controller.snapshot.OrderBookController;
import com.melretix.service.facade.impl.controller.snapshot.PerformanceIndicatorDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.PriipsKidDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.QuoteChangeIndicatorController;
import com.melretix.service.facade.impl.controller.snapshot.QuoteHistoryInfoController;
import com.melretix.service.facade.impl.controller.snapshot.RealTimeChartDataController;
import com.melretix.service.facade.impl.controller.snapshot.RiskDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.ScreenerController;
import com.melretix.service.facade.impl.controller.snapshot.SecteurPayDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.TechnicalAnalysisController;
import com.melretix.service.facade.impl.controller.snapshot.TechnicalAnalysisInfoController;
import com.melretix.service.facade.impl.controller.snapshot.TopFlopDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.TopPositionInfoController;
import com.melretix.service.facade.impl.controller.snapshot.TopVolumeDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.TrackerIssuerDetailsController;
import com.melretix.service.facade.impl.controller.snapshot.TransmitterDetailsController;
import com.melretix.service.http.RssFeedConnector;
import com.melretix.service.mapper.request.SecurityInfoRequestMapper;
import com.melretix.service.mapper.request.alert.AlertManagerRequestMapper;
import com.melretix.service.mapper.request.alert.AlertSummaryRequestMapper;
import com.melretix.service.mapper.request.analysis.IndicesAnalysisRequestMapper;
import com.melretix.service.mapper.request.analysis.StocksAnalysisRequestMapper;
import com.melretix.service.mapper.request.analysis.StocksScreenerRequestMapper;
import com.melretix.service.mapper.request.news.VideoNewsRequestMapper;
import com.melretix.service.mapper.request.search.InstantSearchRequestMapper;
import com.melretix.service.mapper.request.search.InstantSearchUpdateRequestMapper;
import com.melretix.service.mapper.request.search.SearchSuggestionsRequestMapper;
import com.melretix.service.mapper.request.snapshot.SecurityInfoListRequestMapper;
import com.melretix.service.mapper.request.watchlist.WatchListOverviewRequestMapper;
import com.melretix.service.mapper.request.watchlist.WatchListRequestMapper;
import com.melretix.service.mapper.request.watchlist.WatchlistModelRequestMapper;
import com.melretix.service.mapper.response.SecurityInfoResponseMapper;
import com.melretix.service.mapper.response.ServerInfoResponseMapper;
import com.melretix.service.mapper.response.alert.AlertHeaderResponseMapper;
import com.melretix.service.mapper.response.alert.AlertListResponseMapper;
import com.melretix.service.mapper.response.alert.AlertManagerResponseMapper;
import com.melretix.service.mapper.response.analysis.IndicesAnalysisResponseMapper;
import com.melretix.service.mapper.response.analysis.StocksAnalysisResponseMapper;
import com.melretix.service.mapper.response.analysis.StocksScreenerResponseMapper;
import com.melretix.service.mapper.response.news.VideoNewsResponseMapper;
import com.melretix.service.mapper.response.search.InstantSearchResponseMapper;
import com.melretix.service.mapper.response.search.LastVisitedResponseMapper;
import com.melretix.service.mapper.response.search.SearchSuggestionsResponseMapper;
import com.melretix.service.mapper.response.snapshot.SecurityInfoListResponseMapper;
import com.melretix.service.mapper.response.watchlist.DefaultWatchListResponseMapper;
import com.melretix.service.mapper.response.watchlist.WatchListResponseMapper;
import com.melretix.service.mapper.response.watchlist.WatchlistModelResponseMapper;
import com.melretix.service.mapper.response.watchlist.WatchlistOverviewResponseMapper;
import com.melretix.service.model.service.response.alert.AlertSummaryResponseMapper;

/**
 * Factory holding one lazily built facade per service area; the getters are the entry point,
 * because reading one of the public fields directly yields null until its getter has run once.
 */
public class ServiceFactory {

    /**
     * Being static and final, it exists before the singleton is created and is the very object
     * passed to every controller below and returned by getMarketDataServiceProvider, so all
     * facades built here sit on one shared base.
     */
    public static final MarketDataControllerBase CONTROLLER_BASE = new MarketDataControllerBase();


    /**
     * These eight fields cache the matching getters: null means not built yet, and since they are
     * public, a non-null value assigned from outside is returned as is instead of a freshly wired
     * facade.
     */
    public AlertServiceProvider alertServiceProvider;
    public AnalysisOverviewServiceProvider analysisOverviewServiceProvider;
    /**
     * This cache is the one filled and read by getOverviewsServiceProvider.
     */
    public OverviewsServiceProvider overviewsService;
    public SearchServiceProvider searchServiceProvider;
    public ServerInfoServiceProvider serverInfoServiceProvider;
    public SnapshotServiceProvider snapshotServiceProvider;
    public StreamingQuoteProvider streamingQuoteProvider;
    public WatchListServiceProvider watchListServiceProvider;

    /**
     * Get the ServiceFactory singleton
     *
     * @return A valid instance to use
     */
    public static ServiceFactory getInstance() {
        // Reading the holder's field makes the JVM initialize Loader on first use; class
        // initialization runs once and is synchronized by the JVM, so concurrent first calls all
        // receive the same factory.
        return Loader.FACTORY_SINGLETON;
    }

    /**
     * On the first call, with the field null, one AlertController is built over the shared base
     * and seven new mappers (security info request, alert summary request and response, alert
     * manager request and response, alert list response, alert header response) and wrapped in
     * AlertServiceImpl; a second call skips the block and returns the identical object.
     */
    public AlertServiceProvider getAlertServiceProvider() {
        if (alertServiceProvider == null) {
            // Mapper objects are created inside each getter, so no mapper instance is shared
            // between facades; the arguments are positional and must follow the constructor's
            // parameter order.
            AlertController alertController = new AlertController(CONTROLLER_BASE,
                    new SecurityInfoRequestMapper(), new AlertSummaryRequestMapper(), new AlertSummaryResponseMapper(),
                    new AlertManagerRequestMapper(), new AlertManagerResponseMapper(),
                    new AlertListResponseMapper(), new AlertHeaderResponseMapper());
            alertServiceProvider = new AlertServiceImpl(alertController);
        }
        return alertServiceProvider;
    }

    /**
     * Three analysis controllers each get the shared base plus their own request/response mapper
     * pair; the facade receives them as stocks analysis, stocks screener, indices analysis, the
     * same order they are created in.
     */
    public AnalysisOverviewServiceProvider getAnalysisOverviewServiceProvider() {
        if (analysisOverviewServiceProvider == null) {
            StocksAnalysisController stocksAnalysisController = new StocksAnalysisController(CONTROLLER_BASE,
                    new StocksAnalysisRequestMapper(), new StocksAnalysisResponseMapper());
            StocksScreenerController stocksScreenerController = new StocksScreenerController(CONTROLLER_BASE,
                    new StocksScreenerRequestMapper(), new StocksScreenerResponseMapper());
            IndicesAnalysisController indicesAnalysisController = new IndicesAnalysisController(CONTROLLER_BASE,
                    new IndicesAnalysisRequestMapper(), new IndicesAnalysisResponseMapper());
            analysisOverviewServiceProvider = new AnalysisOverviewServiceImpl(stocksAnalysisController, stocksScreenerController, indicesAnalysisController);
        }
        return analysisOverviewServiceProvider;
    }

    /**
     * Returns the static base itself rather than a cached facade, so there is no null check and it
     * is usable before any other getter has run; the register and unregister methods below go
     * through it.
     */
    public MarketDataControllerBase getMarketDataServiceProvider() {
        return CONTROLLER_BASE;
    }

    /**
     * Not cached: every call reads Config again and creates new mappers and a new RSS connector,
     * so two calls return two distinct providers, while the snapshot facade both receive is the
     * cached one, built here first if no earlier call has built it.
     */
    public NewsDataProvider getNewsFacade() {
        String videoNewsUrl = Config.getInstance().getVideoNewsUrl();
        // A missing video URL becomes the empty string, so the provider gets a non-null value; the
        // news URL read next gets no such fallback and is passed exactly as Config returns it,
        // null included.
        if (videoNewsUrl == null) {
            videoNewsUrl = "";
        }

        String newsUrl = Config.getInstance().getNewsURL();

        VideoNewsResponseMapper newsResponseMapper = new VideoNewsResponseMapper();
        VideoNewsRequestMapper newsRequestMapper = new VideoNewsRequestMapper();
        RssFeedConnector rssFeedConnector = new RssFeedConnector();
        // Arguments go in the order snapshot facade, video URL, news URL, connector, request
        // mapper, response mapper, with the response mapper passed through an explicit cast to the
        // Transform type from the module's transform package.
        return new NewsDataProviderImpl(getSnapshotServiceProvider(), videoNewsUrl, newsUrl, rssFeedConnector, newsRequestMapper, (Transform) newsResponseMapper);
    }

    /**
     * Seventeen overview controllers are created, each built only from the shared base with no
     * mappers, then handed together to OverviewsServiceImpl and cached.
     */
    public OverviewsServiceProvider getOverviewsServiceProvider() {
        if (overviewsService == null) {
            TrackerController trackerController = new TrackerController(CONTROLLER_BASE);
            StocksTopFlopController stocksTopFlopController = new StocksTopFlopController(CONTROLLER_BASE);
            StockTopFlopUpdatesController stockTopFlopUpdatesController = new StockTopFlopUpdatesController(CONTROLLER_BASE);
            IndexInfoController indexInfoController = new IndexInfoController(CONTROLLER_BASE);
            BondsController bondsController = new BondsController(CONTROLLER_BASE);
            FundsController fundsController = new FundsController(CONTROLLER_BASE);
            PredefinedWatchlistController predefinedWatchlistController = new PredefinedWatchlistController(CONTROLLER_BASE);
            CurrencyMatrixController currencyMatrixController = new CurrencyMatrixController(CONTROLLER_BASE);
            LeverageController leverageController = new LeverageController(CONTROLLER_BASE);
            CertificateController certificateController = new CertificateController(CONTROLLER_BASE);
            FuturesController futuresController = new FuturesController(CONTROLLER_BASE);
            InterestRateSourceController interestRateSourceController = new InterestRateSourceController(CONTROLLER_BASE);
            InterestRateLongTermController interestRateLongTermController = new InterestRateLongTermController(CONTROLLER_BASE);
            MarketEventSourceController marketEventSourceController = new MarketEventSourceController(CONTROLLER_BASE);
            CompanyEventSourceController companyEventSourceController = new CompanyEventSourceController(CONTROLLER_BASE);
            BuySellRatioController buySellRatioController = new BuySellRatioController(CONTROLLER_BASE);
            MarketOverviewTopFlopController marketOverviewTopFlopController = new MarketOverviewTopFlopController(CONTROLLER_BASE);
            // The argument order differs from the creation order above: index info comes before
            // the top-flop updates controller, and certificate comes right after funds instead of
            // after leverage, so a new controller must be placed by the constructor's parameter
            // list, not by the lines above.
            overviewsService = new OverviewsServiceImpl(trackerController, stocksTopFlopController, indexInfoController, stockTopFlopUpdatesController, bondsController, fundsController, certificateController, predefinedWatchlistController, currencyMatrixController, leverageController, futuresController, interestRateSourceController, interestRateLongTermController, marketEventSourceController, companyEventSourceController, buySellRatioController, marketOverviewTopFlopController);
        }
        return overviewsService;
    }

    /**
     * One SearchController receives six mappers covering instant search, instant-search updates,
     * suggestions and last-visited results; here the instant-search response mapper precedes its
     * request mapper, while the suggestions pair comes request first.
     */
    public SearchServiceProvider getSearchServiceProvider() {
        if (searchServiceProvider == null) {
            SearchController searchController =
                    new SearchController(CONTROLLER_BASE,
                            new InstantSearchResponseMapper(),
                            new InstantSearchRequestMapper(),
                            new SearchSuggestionsRequestMapper(),
                            new SearchSuggestionsResponseMapper(),
                            new InstantSearchUpdateRequestMapper(),
                            new LastVisitedResponseMapper());
            searchServiceProvider = new SearchServiceImpl(searchController);
        }
        return searchServiceProvider;
    }

    /**
     * This facade wires only a response mapper and no request mapper; one controller over the
     * shared base, one facade, cached after the first call.
     */
    public ServerInfoServiceProvider getServerInfoServiceProvider() {
        if (serverInfoServiceProvider == null) {
            ServerInfoResponseMapper serverInfoResponseMapper = new ServerInfoResponseMapper();
            ServerInfoController serverInfoController = new ServerInfoController(CONTROLLER_BASE, serverInfoResponseMapper);
            serverInfoServiceProvider = new ServerInfoServiceImpl(serverInfoController);
        }
        return serverInfoServiceProvider;
    }

    /**
     * Largest facade: 28 snapshot controllers, all over the shared base. It is also reached
     * through getNewsFacade, so a first news call with this field still null triggers this whole
     * construction.
     */
    public SnapshotServiceProvider getSnapshotServiceProvider() {
        if (snapshotServiceProvider == null) {

            MarketSelectionController marketSelectionController = new MarketSelectionController(CONTROLLER_BASE);
            AlertSecurityMarketSelectionController alertSecurityMarketSelectionController = new AlertSecurityMarketSelectionController(CONTROLLER_BASE);
            CharacteristicsInfoController characteristicsInfoController = new CharacteristicsInfoController(CONTROLLER_BASE);
            TopPositionInfoController topPositionInfoController = new TopPositionInfoController(CONTROLLER_BASE);
            FundCompanyDetailsController fundCompanyDetailsController = new FundCompanyDetailsController(CONTROLLER_BASE);
            FundDocumentsController fundDocumentsController = new FundDocumentsController(CONTROLLER_BASE);
            CompanyFiguresController companyFiguresController = new CompanyFiguresController(CONTROLLER_BASE);
            CompanyOfferController companyOfferController = new CompanyOfferController(CONTROLLER_BASE);
            TrackerIssuerDetailsController trackerIssuerDetailsController = new TrackerIssuerDetailsController(CONTROLLER_BASE);
            OrderBookController orderBookController = new OrderBookController(CONTROLLER_BASE);
            // The only snapshot controller that takes mappers: a list request mapper, a
            // single-item response mapper and a list response mapper, in that order.
            SecurityInfoController securityInfoController = new SecurityInfoController(CONTROLLER_BASE,
                    new SecurityInfoListRequestMapper(),
                    new SecurityInfoResponseMapper(),
                    new SecurityInfoListResponseMapper());
            TechnicalAnalysisInfoController technicalAnalysisInfoController = new TechnicalAnalysisInfoController(CONTROLLER_BASE);
            RealTimeChartDataController realTimeChartDataController = new RealTimeChartDataController(CONTROLLER_BASE);
            AskOrderBookDetailsController askOrderBookDetailsController = new AskOrderBookDetailsController(CONTROLLER_BASE);
            BidOrderBookDetailsController bidOrderBookDetailsController = new BidOrderBookDetailsController(CONTROLLER_BASE);
            LastTransactionController lastTransactionController = new LastTransactionController(CONTROLLER_BASE);
            TopVolumeDetailsController topVolumeDetailsController = new TopVolumeDetailsController(CONTROLLER_BASE);
            QuoteChangeIndicatorController quoteChangeIndicatorController = new QuoteChangeIndicatorController(CONTROLLER_BASE);
            SecteurPayDetailsController secteurPayDetailsController = new SecteurPayDetailsController(CONTROLLER_BASE);
            PriipsKidDetailsController priipsKidDetailsController = new PriipsKidDetailsController(CONTROLLER_BASE);
            ScreenerController screenerController = new ScreenerController(CONTROLLER_BASE);
            RiskDetailsController riskDetailsController = new RiskDetailsController(CONTROLLER_BASE);
            LabelDetailsController labelDetailsController = new LabelDetailsController(CONTROLLER_BASE) ;
            PerformanceIndicatorDetailsController performanceIndicatorDetailsController = new PerformanceIndicatorDetailsController(CONTROLLER_BASE);
            TechnicalAnalysisController technicalAnalysisController = new TechnicalAnalysisController(CONTROLLER_BASE);
            TransmitterDetailsController transmitterDetailsController = new TransmitterDetailsController(CONTROLLER_BASE);
            TopFlopDetailsController topFlopDetailsController = new TopFlopDetailsController(CONTROLLER_BASE);
            QuoteHistoryInfoController quoteHistoryInfoController = new QuoteHistoryInfoController(CONTROLLER_BASE);

            // The 28 arguments follow the creation order above, grouped in fives by blank lines
            // with three in the last group; a new controller has to go where SnapshotServiceImpl's
            // constructor expects it.
            snapshotServiceProvider =
                    new SnapshotServiceImpl(marketSelectionController,
                            alertSecurityMarketSelectionController,
                            characteristicsInfoController,
                            topPositionInfoController,
                            fundCompanyDetailsController,

                            fundDocumentsController,
                            companyFiguresController,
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
                            quoteChangeIndicatorController,
                            secteurPayDetailsController,
                            priipsKidDetailsController,

                            screenerController,
                            riskDetailsController,
                            labelDetailsController,
                            performanceIndicatorDetailsController,
                            technicalAnalysisController,

                            transmitterDetailsController,
                            topFlopDetailsController,
                            quoteHistoryInfoController);

        }
        return snapshotServiceProvider;
    }

    /**
     * The streaming controller needs only the shared base; the facade is built on the first call
     * and reused afterwards.
     */
    public StreamingQuoteProvider getStreamingQuoteProvider() {
        if (streamingQuoteProvider == null) {
            StreamingQuoteController streamingQuoteController =
                    new StreamingQuoteController(CONTROLLER_BASE);
            streamingQuoteProvider = new StreamingQuoteServiceImpl(streamingQuoteController);
        }
        return streamingQuoteProvider;
    }

    /**
     * The watch-list controller gets seven mappers: the default watch-list response mapper first,
     * then request/response pairs for lists, the overview and the model.
     */
    public WatchListServiceProvider getWatchListServiceProvider() {
        if (watchListServiceProvider == null) {
            WatchListController watchListController =
                    new WatchListController(CONTROLLER_BASE,
                            new DefaultWatchListResponseMapper(),
                            new WatchListRequestMapper(),
                            new WatchListResponseMapper(),
                            new WatchListOverviewRequestMapper(),
                            new WatchlistOverviewResponseMapper(),
                            new WatchlistModelRequestMapper(),
                            new WatchlistModelResponseMapper());
            watchListServiceProvider =
                    new WatchListServiceImpl(watchListController);
        }
        return watchListServiceProvider;
    }

    /**
     * Forwarded to the shared base, so it acts on the one object every controller built here was
     * given; no cached facade is built or touched by this call.
     */
    public void registerRestartQueriesForOlderLogin() {
        getMarketDataServiceProvider().registerRestartQueriesForOlderLogin();
    }

    /**
     * Counterpart of the register call, forwarded to the same base; the factory keeps no
     * registration state of its own, so the call is passed straight through whether or not
     * register ran before.
     */
    public void unregisterRestartQueriesForOlderLogin() {
        getMarketDataServiceProvider().unregisterRestartQueriesForOlderLogin();
    }


    // ------------------------------------------------------------------------
    // Singleton initialization
    // ------------------------------------------------------------------------

    private ServiceFactory() {
    }

    /**
     * Initialization-on-demand holder: Loader is initialized only when its field is first read,
     * and it may call the private constructor because nested classes share access to private
     * members. Being public, its field can also be read directly and yields the same instance as
     * getInstance.
     */
    public static class Loader {
        /**
         * Created during Loader's class initialization, by which time CONTROLLER_BASE is already
         * set; the constructor does no work, so every facade field stays null until its getter
         * runs.
         */
        public static final ServiceFactory FACTORY_SINGLETON = new ServiceFactory();
    }

}
