/*
 * Holds the application's fixed strings and numbers as compile-time constants in one object,
 * grouped into nested objects by role: feed URLs and display values at the top level, then module
 * ids, entry points, VMC identifiers, event names, style tokens, parameter keys and search codes.
 * No method computes anything; callers read the values by qualified name, for example
 * Constants.Events.SNAPSHOT_TO_ORDER. Code that matches on these strings compares the value, not
 * the constant's name, so two constants with equal strings address the same thing wherever they
 * are used. Because each is a const val, its value is copied into every caller at build time, so
 * any module that reads one must be rebuilt before a changed value takes effect.
 */
package com.melretix.cci.mobile.module.core.configuration

/**
 * The nested objects act only as namespaces. A constant name may appear in more than one of them
 * with a different value, so import the object rather than the bare constant when two such names
 * meet in one file.
 */
object Constants {
    /**
     * The three production feed URLs differ only in the language path segment: the BDDF and FORTIS
     * constants carry "fr" and the BNL one carries "it". Each ends in "?", so a query string can
     * be appended directly, for example "...website?" + "mediaType=news" gives
     * "...website?mediaType=news".
     */
    const val NEWS_URL_BDDF: String =
        "https://news-feed.example/CatFront/feed/fr/website?"
    const val NEWS_URL_FORTIS: String =
        "https://news-feed.example/CatFront/feed/fr/website?"
    const val NEWS_URL_BNL: String =
        "https://news-feed.example/CatFront/feed/it/website?"

    /**
     * These keep the production path but put an "int-qa." prefix on the host. Only BDDF and BNL
     * have such a variant here.
     */
    const val NEWS_URL_INT_QA_BDDF: String =
        "https://int-qa.news-feed.example/CatFront/feed/fr/website?"
    const val NEWS_URL_INT_QA_BNL: String =
        "https://int-qa.news-feed.example/CatFront/feed/it/website?"

    /**
     * These follow the same pattern as the QA URLs, with an "int-tst." host prefix and the same
     * "fr" and "it" segments.
     */
    const val NEWS_URL_INT_TST_BDDF: String =
        "https://int-tst.news-feed.example/CatFront/feed/fr/website?"
    const val NEWS_URL_INT_TST_BNL: String =
        "https://int-tst.news-feed.example/CatFront/feed/it/website?"

    /**
     * Unlike the news feed URLs, this one does not end in "?", so a caller appending query
     * parameters must add the separator itself.
     */
    const val VIDEO_NEWS_URL_BDDF: String =
        "https://video-feed.example/CatFront/feed/fr/website"
    /**
     * The value is identical to the constant's own name.
     */
    const val WIDGET_NAME = "WIDGET_NAME"
    /**
     * Quote modes are three-letter codes matched as exact, case-sensitive strings, so "rlt" would
     * not equal REAL_TIME_QUOTE.
     */
    const val REAL_TIME_QUOTE = "RLT"
    const val DELAYED_QUOTE = "DLY"
    /**
     * This is the String "1", while SearchParams holds its security codes as Int. Comparing it
     * with one of those needs a conversion first: "1".toInt() gives 1.
     */
    const val SECURITYTYPE = "1"

    // Order Book related contant
    const val DEFAULT_ORDERBOOK_COULUMNORDER_ORDER = "O"
    const val DEFAULT_ORDERBOOK_COULUMNORDER_QUANTITY = "Q"
    const val DEFAULT_ORDERBOOK_COULUMNORDER_PRICE = "P"
    /**
     * The layout strings join the column letters with "|". Splitting "O|Q|P" on the literal "|"
     * gives ["O", "Q", "P"]: order, then quantity, then price. Because "|" is a regular-expression
     * metacharacter, a split done through a regex must escape it, or the string breaks at every
     * character.
     */
    const val DEFAULT_ORDERBOOK_BID_COULUMNORDER = "O|Q|P"
    /**
     * The ask side is the mirror of the bid side: splitting "P|Q|O" gives price, then quantity,
     * then order.
     */
    const val DEFAULT_ORDERBOOK_ASK_COULUMNORDER = "P|Q|O"
    /**
     * This variant holds the same order as the bid layout, "O|Q|P", not the mirrored ask order.
     */
    const val DEFAULT_ORDERBOOK_ASK_COULUMNORDER_SP = "O|Q|P"
    const val CURRENCY_EUR = "EUR"
    /**
     * Although the name says percentage, the value is a Double fraction between 0 and 1.
     * Multiplying it by a 1200 px width gives 1020 px; treating it as a 0–100 percentage would
     * give a width of under one pixel.
     */
    const val VIDEO_NEWS_TABLET_DIALOG_WIDTH_PERCENTAGE = 0.85

    // Arrow
    const val DEFAULT_ARROW_UP = "▲"
    const val DEFAULT_ARROW_DOWN = "▼"
    const val DEFAULT_ARROW_RIGHT: String = "▶"

    //Percentage symbol
    const val PERCENTAGE_SYMBOL = "%"

    //Error message
    const val ERROR_DIALOG_TAG = "CCI_DIALOG_TAG"
    const val ERROR_MESSAGE = "CCI_ERROR_MESSAGE"


    /**
     * Module ids sit here next to keys and fixed values of other kinds; what unites them is only
     * this namespace.
     */
    object UniqueModuleId {
        const val ACCOUNTS_MODULE_ID = "module-accounts"
        const val MARKETOVERVIEW_MODULE_ID = "module-marketoverview"
        /**
         * The account number is kept as a String so its leading zero survives. Parsed to a Long,
         * "08093393504" would become 8093393504, which no longer matches the original text.
         */
        const val AccountNumber = "08093393504"
        const val BUNDLE_KEY_SESSION_ID = "BUNDLE_KEY_SESSION_ID"
        const val INTEREST_RATE_OVERVIEW =
            "INTEREST_RATE_OVERVIEW"
        const val LEVEREGE_ID = "leverage_bundle_id"
        const val PORTFOLIOSORTITEM = "securityName"
        /**
         * The offset is a String, not an Int; callers that need a number must parse it, so
         * "30".toInt() gives 30.
         */
        const val OrderOffsetValue = "30"
        const val BUNDLE_ORDER_SECURITYACCOUNT_NO = "FR20_SecAcc001"
        const val DEVICE_ID = "deviceid"


    }

    /**
     * Entry points are dotted identifiers, and a lookup matches the whole string. Renaming a
     * constant is harmless, but changing its value breaks every place that registered or requested
     * the old string.
     */
    object EntryPoints {
        const val LOGIN_ACTIVITY = "module.ordermask.login"
        const val SEARCH_ACTIVITY = "module.search.activity"
        const val SNAPSHOT_ACTIVITY = "module.snapshot.activity"
        const val MARKET_OVERVIEW_ACTIVITY = "module.marketOverview.activity"
        const val INDICES_ACTIVITY = "module.indices.activity"
        const val ACCOUNTS_PORTFOLIO_ACTIVITY = "module.accounts.portfolio"
        const val ACCOUNTS_ACTIVITY = "module.accounts.accountsactivity"
        const val ORDER_MASK_ACTIVITY = "module.ordermask.activity"
        const val COMMODITIES_ACTIVITY = "module.commodities.activity"
        const val CURRENCIES_ACTIVITY = "module.currency.activity"
        const val NEWS_ACTIVITY = "module.news.activity"
        const val WATCHLIST_ACTIVITY: String = "module.watchlist.watchlistactivity"
        const val ORDER_CANCEL_ACTIVITY: String = "module.ordercancel.activity"
        const val DEMO_ACTIVITY: String = "module.demo.activity"
        const val CERTIFICATE_ACTIVITY: String = "module.certificate.activity"
        const val TRACKERS_ACTIVITY: String = "module.trackers.trackersactivity"
        const val LEVERAGE_ACTIVITY: String = "module.leverage.activity"
        const val BONDS_ACTIVITY: String = "module.bonds.activity"
        const val FONDS_ACTIVITY: String = "module.fonds.fondsactivity"
        const val INTERESTRATE_ACTIVITY: String = "module.interestrate.activity"
        const val FUTURE_ACTIVITY: String = "module.future.activity"
        const val INSTRUMENT_ACTIVITY: String = "module.instrument.activity"
        const val ACCOUNTS_SELECT_ACTIVITY: String = "module.accounts.accounts.select.activity"
        const val ACCOUNTS_ORDER_DETAILS_ACTIVITY: String = "module.demo.orderdetails"
    }

    /**
     * VMC identifiers are matched by full string value. Most begin with "module." and some with
     * "vmc.", and that prefix is part of the identity.
     */
    object VMC {
        const val SEARCH_VMC = "module.search.searchVMC"
        const val SNAPSHOT_VMC: String = "module.snapshot.snapshotVMC"
        const val SNAPSHOT_HEADER_VMC: String = "module.snapshot.headerVMC"
        const val SNAPSHOT_GRAPH_VMC: String = "module.snapshot.graphVMC"
        const val SNAPSHOT_CHART_VMC: String = "module.snapshot.chartVMC"
        const val SNAPSHOT_MASTER_VMC: String = "module.snapshot.masterVMC"
        const val SNAPSHOT_NEWS_VMC: String = "module.snapshot.newsVMC"
        const val SNAPSHOT_EMETTEUR_VMC : String = "module.snapshot.emetteurVMC"
        const val SNAPSHOT_UNSEREKONDITIONEN_VMC : String = "module.snapshot.unserekonditionenVMC"
        const val SNAPSHOT_RISK_VMC : String = "module.snapshot.riskVMC"
        const val SNAPSHOT_TECHNISCHE_ANALYSE_VMC : String = "module.snapshot.technischeanalyseVMC"
        const val SNAPSHOT_PERFORMANCE_VMC : String = "module.snapshot.performanceVMC"
        const val SNAPSHOT_AKTIEN_INSPEKTOR_VMC : String = "module.snapshot.aktieninspektorVMC"
        const val SNAPSHOT_SECTEURPAY_DATA_VMC : String = "module.snapshot.secteurpaydataVMC"
        const val SNAPSHOT_DERNIERS_TRANSACTION_DATA_VMC : String = "module.snapshot.dernierstransactiondataVMC"
        const val SNAPSHOT_ORDERBOOK_DATA_VMC : String = "module.snapshot.orderbookdataVMC"
        const val SNAPSHOT_FUNDAMENTAL_DATA_VMC : String = "module.snapshot.fundamentaldataVMC"
        const val SNAPSHOT_FONDSPROSPEKTE_VMC: String = "modulke.snapshot.fondsprospekteVMC"
        const val SNAPSHOT_FONDSGESELLSCHAFT_VMC: String = "module.snapshot.fondsgesellschaftVMC"
        const val SNAPSHOT_KENNZAHLEN_VMC: String = "module.snapshot.kennzahlenVMC"
        const val SNAPSHOT_INDICATOR_VMC: String = "module.snapshot.indicatorVMC"
        const val SNAPSHOT_TOP_POSITIONEN_VMC: String = "module.snapshot.topPositionenVMC"
        const val SNAPSHOT_TOPFLOP_FLOP_INDENTIFIER_VMC: String =
            "module.snapshot.topflopFlopIdentiferVMC"
        const val SNAPSHOT_TOPFLOP_TOP_IDENTIFIER_VMC: String =
            "module.snapshot.topflopTopIdentiferVMC"
        const val SNAPSHOT_PRICE_DETAILS_VMC: String = "module.snapshot.pricedetailsVMC"
        const val SNAPSHOT_TOPVOL_VMC = "module.snapshot.topvolVMC"

        /**
         * The market overview, indices and industry index identifiers use the "vmc." prefix rather
         * than "module.", so they cannot be built by swapping only the last segment of a "module."
         * identifier.
         */
        const val MARKET_OVERVIEW_HEADER: String = "vmc.marketoverview.header"
        const val MARKET_OVERVIEW_SCREEN: String = "vmc.marketoverview.mainscreen"
        const val INDICES_VMC: String = "module.indices.indicesVMC"
        const val INDICES_SMARTPHONE: String = "vmc.indices.indicesSmartphone"
        const val INDICES_TABLET: String = "vmc.indices.indicesTablet"
        const val MARKET_OVERVIEW_TOP_FLOP: String = "vmc.marketdata.marketOverviewTopFlopVMC"
        const val MARKET_OVERVIEW_CURRENCIES: String = "vmc.marketdata.marketOverviewCurrenciesVMC"
        const val MARKET_OVERVIEW_COMMODITIES: String = "vmc.marketdata.marketOverviewCommoditiesVMC"
        const val MARKET_OVERVIEW_RATES: String = "vmc.marketdata.marketOverviewRateVMC"
        const val INDUSTRY_INDEX_TABLET: String = "vmc.industryIndex.industryIndexTablet"
        const val INDUSTRY_INDEX_SMARTPHONE: String = "vmc.industryIndex.industryIndexSmartphone"

        const val MARKET_OVERVIEW_AGENDA_COMPANY: String = "vmc.marketoverview.agenda.company"
        const val MARKET_OVERVIEW_AGENDA_ECONOMY: String = "vmc.marketoverview.agenda.economy"

        /**
         * This value ends in "snapshotHeaderVMC" and differs from SNAPSHOT_HEADER_VMC above
         * ("headerVMC"), so the two name different targets.
         */
        const val SNAPSHOT_HEADER_ = "module.snapshot.snapshotHeaderVMC"

        const val ACCOUNTS_SLIDING_VMC = "module.accounts.SlidingTabStripVMC"
        const val ACCOUNTS_VMC = "module.accounts.detailsVMC"
        const val ACCOUNTS_VMC_SMARTPHONE = "module.accounts.smartphone.detailsVMC"
        /**
         * Tablet and smartphone variants are separate strings for the same screen, so a caller
         * picks the one that matches its layout; using the other finds a different registration.
         */
        const val ACCOUNTS_ORDRES_TABLET_VMC = "module.accounts.details.tablet.ordres.fragment"
        const val ACCOUNTS_ORDRES_SMARTPHONE_VMC = "module.accounts.details.smartphone.ordres.fragment"
        const val ACCOUNTS_PORTFOLIOHEADER_VMC = "module.accounts.PortfolioHeaderVMC"
        const val ACCOUNTS_OVERVIEW_DETAILS = "vmc.accounts.details.valorisationVMC"

        const val ORDERMASK_VMC = "module.ordermask.ordermaskvmc"
        const val NEWS =  "module.news.fragment"
        const val NEWS_DETAILS =  "module.news.details.fragment"
        const val CURRENCY_ABTRACT_VMC = "module.currency.abstractdevisesVMC"
        const val CURRENCY_VMC = "module.currency.currrenciesOverviewVMC"
        const val CURRENCIES_USD_VMC = "module.Currencies.UsdVmc"
        const val CURRENCIES_EUR_VMC= "module.Currencies.EurVmc"
        const val CURRENCIES_GBP_VMC = "module.Currencies.GbpVmc"
        const val CURRENCIES_MATRIX_VMC = "module.Currencies.MatrixVmc"
        const val COMMODITIES_VMC = "module.commodities.commoditiesVMC"
        const val CERTIFICATE_VMC = "module.certificate.certificateVMC"
        const val LEVERAGE_WARRANTS_VMC ="module.leverage.WarrantsVmc"
        const val LEVERAGE_TURBOS_VMC ="module.leverage.TurbosVmc"
        const val LEVERAGE_VMC ="module.leverage.leverageVMC"
        const val CERTIFICATE_BONUS_VMC ="module.Certificate.BonusVmc"
        const val CERTIFICATE_INDEX_VMC ="module.Certificate.IndexVmc"
        const val CERTIFICATE_CAPITAL_VMC ="module.Certificate.CapitalVmc"
        const val BONDS_VMC = "module.bonds.bondsVMC"
        const val FONDS_OBLIGATIONS_VMC = "module.fonds.fondsObligations"
        const val FONDS_ACTIONS_VMC = "module.fonds.fondsAction"
        const val FONDS_MONETAIRE_VMC = "module.fonds.fondsMonetaire"

        const val FONDS_SMARTPHONE_OBLIGATIONS_VMC = "module.fonds.smartphone_fondsObligations"
        const val FONDS_SMARTPHONE_ACTIONS_VMC = "module.fonds.smartphone_fondsAction"
        const val FONDS_SMARTPHONE_MONETAIRE_VMC = "module.fonds.smartphine_fondsMonetaire"
        const val INTERESTRATE_VMC = "module.interestrate.interestrateVMC"
        const val FUTURES_FUTURESVMC = "module.futures.futuresVMC"
        const val FUTURES_SMARTPHONE_FUTURESVMC = "module.futures.smartphone_futuresVMC"
        const val FUTURE_VMC_TABLET = "module.future.tablet.futureVMC"
        const val FUTURE_VMC_SMARTPHONE = "module.future.smartphone.futureVMC"
        const val FUTURE_NEWS_TABLET_VMC = "module.future.tablet.news.futureVMC"
        const val FUTURE_NEWS_SMARTPHONE_VMC = "module.future.smartphone.news.futureVMC"
        const val INSTRUMENT_VMC = "module.instrumentsrd.instrumentVMC"
        const val MARKET_OVERVIEW = "module.marketdata.marketdataVMC"
    }

    /**
     * Event names are matched by value, and several constants here share a string with another
     * one, for example INDICES_SNAPSHOT and SNAPSHOT_INDICES, CURRENCY_TO_SNAPSHOT and
     * CURRENCIES_TO_SNAPSHOT, DEMO_SNAPSHOT and SNAPSHOT_DEMO. A listener for one of these also
     * receives posts made under the other.
     */
    object Events {

        const val ON_UI_UPDATE = "event.marketoverview.ui"
        const val ON_APP_RESUME: String = "app.event.resume"
        const val ON_APP_PAUSE: String = "app.event.pause"
        const val ON_ORIENTATION_PORTRAIT: String = "app.event.orientation.portrait"
        const val ON_ORIENTATION_LANDSCAPE: String = "app.event.orientation.landscape"
        const val SNAPSHOT_QUERY_STARTED_EVENT: String = "module.snapshot.queryStarted"
        const val SNAPSHOT_QUERY_FAIL_EVENT: String = "module.snapshot.queryFail"
        const val SNAPSHOT_ISIN_CHANGE_FOR_NEWS: String = "module.snapshot.isin_change_for_news"
        const val SNAPSHOT_GRAPH_FULL_SCREEN = "module.snapshot.fullscreen.graph"
        const val SNAPSHOT_FULL_SCREEN_TO_ORDER_BOOK = "module.snapshot.fullscreen.orderbook"
        const val SNAPSHOT_ONCLICK = "module.snapshot.onBuySellClick"
        const val INDICES_TO_SNAPSHOT = "module.indices.indicesToSnapshot"
        const val INDICES_SNAPSHOT = "module.indices.snapshot"
        const val COMMODITIES_TO_SNAPSHOT = "module.commodities.commoditiesToSnapshot"
        const val CURRENCY_TO_SNAPSHOT = "module.currencies.currenciesToSnapshot"
        const val TRACKERS_TO_SNAPSHOT = "module.trackers.trackersToSnapshot"
        const val INTEREST_RATE_TO_SNAPSHOT = "module.interestrate.interestRateToSnapshot"
        /**
         * This holds the same string as INDICES_SNAPSHOT above, so the two are one event.
         */
        const val SNAPSHOT_INDICES = "module.indices.snapshot"
        const val DEMO_SNAPSHOT = "module.demo.snapshot"
        const val PORTFOLIO_TO_SNAPSHOT = "module.accounts.portfolioToSnapshot"
        const val WATCHLIST_TO_SNAPSHOT = "module.watchlist.watchlistToSnapshot"
        const val CREATE_OR_MODIFY_TO_ALERT_CENTER = "module.create.modify.alert.toAlertCenterVMC"
        const val GOTO_ALERT_CENTER = "event.alert.AlertCenterVMC"
        const val GOTO_CREATE_ALERT = "event.alert.CreateAlertVMC"
        const val GOTO_MODIFY_ALERT = "event.alert.ModifyAlertVMC"
        const val SNAPSHOT_TO_VMC = "module.snapshot.snapshotSecurity"
        const val GCM_REGISTER = "event.gcm.register"
        const val FUNDS_TO_SNAPSHOT: String = "module.funds.fundsToSnapshot"
        const val SNAPSHOT_TOPVOL_CLICK : String = "module.snapshot.topvol"
        const val PIECHART_TO_BUYORDER : String = "module.portfolio.piechartToBuy"
        const val PIECHART_TO_SELLORDER : String = "module.porfolio.piechartToSell"
        const val ACCOUNTSELECTIONCHANGEEVENT =  "module.accounts.accountSelection"
        const val SNAPSHOT_TO_ORDER = "module.snapshot.snaptoorder"
        const val SNAPSHOT_TO_WATCHLIST = "module.snapshot.snaptowatchlist"
        /**
         * Most SNAPSHOT_*_VMC constants in this object end in "Snapshot" and differ from the VMC
         * constants of the same name, which end in "VMC". For example, Events.SNAPSHOT_NEWS_VMC is
         * "module.snapshot.newsSnapshot" while VMC.SNAPSHOT_NEWS_VMC is "module.snapshot.newsVMC",
         * so the two cannot be swapped. SNAPSHOT_MAIN_VMC, however, holds the same string as
         * VMC.SNAPSHOT_VMC.
         */
        const val SNAPSHOT_MAIN_VMC = "module.snapshot.snapshotVMC"
        const val SNAPSHOT_AKTIEN_VMC = "module.snapshot.aktienSnapshot"
        const val SNAPSHOT_NEWS_VMC = "module.snapshot.newsSnapshot"
        const val SNAPSHOT_PERFORMANCE_VMC = "module.snapshot.performanceSnapshot"
        const val SNAPSHOT_ORDERBOOK_VMC = "module.snapshot.orderbookSnapshot"
        const val SNAPSHOT_TECHNISCHE_VMC = "module.snapshot.technischeSnapshot"
        const val SNAPSHOT_CHART_VMC = "module.snapshot.chartSnapshot"
        const val SNAPSHOT_PRIIPS_KID_VMC = "module.snapshot.priipsKidSnapshot"
        const val SNAPSHOT_FUNDAMENTAL_VMC = "module.snapshot.fundamentalSnapshot"
        const val SNAPSHOT_COMPOSITION_VMC = "module.snapshot.compositionSnapshot"
        const val SNAPSHOT_HEADER_VMC = "module.snapshot.headerSnapshot"
        /**
         * This one holds the same string as VMC.SNAPSHOT_GRAPH_VMC, "module.snapshot.graphVMC".
         */
        const val SNAPSHOT_GRAPH_VMC = "module.snapshot.graphVMC"
        const val SNAPSHOT_MASTER_VMC = "module.snapshot.masterSnapshot"
        const val SNAPSHOT_PRICE_VMC = "module.snapshot.priceSnapshot"
        const val SNAPSHOT_EMETTEUR_VMC : String = "module.snapshot.emetteurSnapshot"
        const val SNAPSHOT_UNSEREKONDITIONEN_VMC : String = "module.snapshot.unserekonditionenSnapshot"
        const val SNAPSHOT_RISK_VMC : String = "module.snapshot.riskSnapshot"
        const val SNAPSHOT_SECTEURPAY_VMC : String = "module.snapshot.secteurpaySnapshot"

        const val SNAPSHOT_DERNIERS_VMC : String = "module.snapshot.derniersSnapshot"
        const val SNAPSHOT_TOP_POSITIONEN_VMC: String = "module.snapshot.topPositionenSnapshot"
        const val SNAPSHOT_TOPFLOP_FLOP_INDENTIFIER_VMC: String =
            "module.snapshot.topflopFlopIdentiferSnapshot"
        const val SNAPSHOT_FONDSPROSPEKTE_VMC: String = "module.snapshot.fondsprospekteSnapshot"
        const val SNAPSHOT_FONDSGESELLSCHAFT_VMC: String = "module.snapshot.fondsgesellschaftSnapshot"
        const val SNAPSHOT_TOPFLOP_TOP_IDENTIFIER_VMC: String =
            "module.snapshot.topflopTopIdentiferSnapshot"
        const val SNAPSHOT_TOPVOL_VMC = "module.snapshot.topvolSnapshot"
        const val SNAPSHOT_TO_WATCHLIST_ID_NOTATION_OR_MARKET_NOT_AVAILABLE: String = "module.snapshot.snapshot.to.watchlist.idnotation.not.available"
        const val WATCHLIST_NAVIGTAION: String ="module.watchlist.watchlistnavigation"
        const val WATCHLIST_PRE_LOGIN_TO_MAIN:String = "module.md.preLoginWatchlistToMain"
        const val WATCHLIST_TO_ORDER :String = "module.watchlist.watchlistToOrder"
        const val SNAPSHOT_COMMODITIES: String = "module.commodoties.snapshot"
        const val CURRENCIES_TO_SNAPSHOT: String = "module.currencies.currenciesToSnapshot"
        const val SNAPSHOT_NAVIGATION: String = "module.snapshot.snapshotnavigation"
        /**
         * The "v1.event." prefix is part of the value, so this is a different event from
         * SNAPSHOT_TO_VMC ("module.snapshot.snapshotSecurity").
         */
        const val SNAPSHOT_SECURITY = "v1.event.module.snapshot.snapshotSecurity"
        const val SEARCH_NAVIGTAION: String = "module.search.searchnavigation"
        const val UNSUPPORTED_SECUITY: String ="module.search.unsupportedSecurity"
        const val SNAPSHOT_DEMO: String = "module.demo.snapshot"
        const val SEARCH_TO_CREATE_ALERT = "event.encapsulatedsearch.searchtocreatealert"
        const val CREATE_OR_MODIFY_ALERT_SUCCESS = "event.alert.create.modify.success"
        const val DELETE_ALERT_SUCCESS = "event.alert.delete.success"
        const val DEREGISTER_PUSH_NOTIFICATION = "event.alert.notification.deregister"
        const val REGISTER_PUSH_NOTIFICATION = "event.alert.notification.register"
        const val ALERT_HISTORY_TO_SNAPSHOT = "module.alert.historyToSnapShot"
        /**
         * Some event names are bare uppercase tokens with no dotted prefix; they are still matched
         * by exact value.
         */
        const val VIDEO_TEASER_TO_VIDEO_NEWS_TAB ="VIDEO_TEASER_TO_VIDEO_NEWS_TAB"

        const val NEWS_FILTER_TO_NEWS_LIST_ITEM = "NEWS_FILTER_TO_LIST_ITEM"
        const val NEWS_FILTER_TO_NEWS_LIST = "NEWS_FILTER_TO_LIST"
        const val NEWS_FILTER_TO_NEWS_LIST_PHONE = "NEWS_FILTER_TO_LIST_PHONE"
        const val NEWS_LIST_TO_NEWS_DETAILS = "NEWS_LIST_TO_NEWS_DETAILS"

        const val ON_VIDEO_TEASER_SELECTED = "event.video.teaser.selected"
        const val VIDEO_NEWS_TO_SNAPSHOT = "module.marketoverview.videoNewsToSnapshot"
        const val SEARCH_TO_VMC = "v1.event.module.search.searchtovmc"
        const val VIDEO_WILL_ENTER_FULLSCREEN ="VIDEO_WILL_ENTER_FULLSCREEN"
        const val VIDEO_WILL_EXIT_FULLSCREEN ="VIDEO_WILL_EXIT_FULLSCREEN"
        const val ON_VIDEO_OVERLAY_TAPPED ="ON_VIDEO_OVERLAY_TAPPED"
        const val SWITCH_VIDEO_TO_FULLSCREEN ="SWITCH_VIDEO_TO_FULLSCREEN"
        const val SWITCH_VIDEO_TO_PORTRAIT ="SWITCH_VIDEO_TO_PORTRAIT"

        const val REQUEST_PERMISSION_FOR_OVERLAY_WIDGET = "event.video.thumbnail.permssion.request"
        const val SHOW_VIDEO_OVERLAY_WIDGET = "event.video.thumbnail.show"
        const val NO_PERMISSION_FOR_OVERLAY_WIDGET = "event.video.thumbnail.maximize"
        const val EXCHANGE_SELECTOR_TO_CREATE_ALERT: String = "event.encapsulatedsearch.exchangetocreatealert"
        const val SHOW_MARKET_SELECTOR = "event.encapsulatedsearch.marketselector"
        /**
         * This holds the same string as VMC.CURRENCY_VMC, so the event name and the VMC identifier
         * coincide.
         */
        const val CURRENCY_VMC = "module.currency.currrenciesOverviewVMC"
        const val SHOW_STOCKS_OVERVIEW: String = "event.stocksoverview"
        const val SHOW_CURRENCIES_OVERVIEW: String = "event.currenciesoverview"
        const val SHOW_COMMODITIES_OVERVIEW: String = "event.commoditiesoverview"
        const val CANCELORDER_CONFIRMATION_DETAILS = "CANCELORDER_CONFIRMATION_DETAILS"
        const val ACCOUNT_HEADER_ITEM_SELECTED = "event.accout.accountheader.accountno"

        const val SNAPSHOT_TO_NEWS = "module.snapshot.snaptonews"
        const val SNAPSHOT_MARKETVENUE_SELECTION_SCREEN = "event.snapshot.marketvenue"
        const val ORDERMASK_TO_SNAPSHOT = "module.ordermask.orderTosnapshot"
        const val ORDERMASK_ORDERDETAILS = "module.ordermask.orderdetails"
        const val ORDERCANCEL_ORDERCONFIRMATION_CLOSE = "module.ordercanel.orderconfirmation.close"
        const val ORDERCANCEL_ORDERDETAILS = "module.ordercanel.orderdetails"
        const val ORDERCANCEL_TO_SNAPSHOT = "module.ordercanel.orderTosnapshot"
        const val ORDERCANCEL_PORTFOLIO = "module.ordercanel.portfolio"
        const val PORTFOLIO_TO_PROTECTION_DETAILS: String = "module.accounts.portfolioToProtectionDetails"
        const val PORTFOLIO_TO_BUY = "module.accounts.portfolioToBuy"
        const val PORTFOLIO_TO_SELL = "module.accounts.portfolioToSell"
        const val LEVERAGE_TO_SNAPSHOT = "module.leverage.leverageToSnapshot"

        const val BONDS_TO_SNAPSHOT = "module.bonds.bondsToSnapshot"
        const val CERTIFICATE_TO_SNAPSHOT = "module.certificate.certificatesToSnapshot"
        const val NEWS_TO_SNAPSHOT = "module.news.newsToSnapshot"
        const val FUTURES_TO_SNAPSHOT = "module.futures.futuresToSnapshot"
        /**
         * The accounts overview event names and their bundle ids form two pairs that differ only
         * in the "v1.event." versus "v1.bundle." prefix, so an event and its bundle id are never
         * equal strings.
         */
        const val ACCOUNT_OVERVIEW_SELECTED_EVENT = "v1.event.module-accounts.accounts-overview-selected-event"
        const val ACCOUNT_OVERVIEW_EXCEPTION_EVENT =  "v1.event.module-accounts.accounts-overview-exception-event"
        const val ACCOUNT_OVERVIERW_SELECTED_EVENT_BUNDLE_ID = "v1.bundle.module-accounts.accounts-overview-selected-event"
        const val ACCOUNT_OVERVIERW_EXCEPTION_EVENT_BUNDLE_ID =  "v1.bundle.module-accounts.accounts-overview-exception-event"

        const val ACC_V2_PORTFOLIO_SELECTED_ACC_NO =  "event.accountsv2.portfolio.accountheader.accno"
        const val ACC_V2_ACCOUNT_HEADER_SECURITY_ACC_NO_CLICKED =  "event.accountsv2.accountheader.accno.clicked"
        const val ACC_V2_ACCOUNT_HEADER_DEFAULT_SELECTED_ACC_NO =  "event.accountsv2.accountheader.accno.default"
        const val STREAMING_QUOTE_ENABLED_EVENT = "event.streamingquote.enabled"
        /**
         * This holds the same value as SNAPSHOT_TO_VMC, and a different one from VMC.SNAPSHOT_VMC
         * ("module.snapshot.snapshotVMC").
         */
        const val SNAPSHOT_VMC = "module.snapshot.snapshotSecurity"
        const val SEARCH_TO_SNAPSHOT: String = "module.search.searchToSnapshot"
        const val LEVERAGE_TAB_ONCLICK = "module.leverage.onTabClick"
        const val ORDERMASK_ORDER_VALIDATE = "event.order.validate"
        const val ORDERMASK_PORTFOLIO = "module.ordermask.portfolio"
        const val ORDERMASK_SNAPSHOTHEADER = "module.ordermask.orderHeader"
        const val SNAPSHOT_ADD_ITEM_TO_WATCHLIST_CANCEL = "event.snapshot.addtowatchlist.cancel"
        const val SNAPSHOT_ORDERBOOK_FULLSCREEN = "SNAPSHOT_ORDERBOOK_FULLSCREEN"
        const val ORDERMASK_ORDER_SECURITYTYPE = "module.event.snapshotsecuritytype"
        const val ORDERMASK_SECURITY_TYPE = "module.ordermask.securitytype"
        const val ORDERMASK_EXCHANGEIDS = "event.ordermask.exchangeids"
        const val ORDERMASK_MARKETMODE_LIST = "event.ordermask.marketmode.list"
        const val ORDERMASK_TYPE_D_ORDER_LIST = "event.ordermask.typedorder.list"
        const val ORDERMASK_MARKETPHASE_LIST =  "event.ordermask.marketpahse.list"
        const val ORDERMASK_NO_DATA = "ORDERMASK_NODATA"
        const val ORDERMASK_SELECTEDEXCHANGE = "event.ordermask.selectedExchange"
        const val ORDERMASK_BLOCKING_EROOR = "event.ordermask.error_blocking"
        const val ORDER_DETAIL_DEMO ="module.demo.demoToOrderdetails"
        const val PORTFOLIO_DEMO  = "module.demo.demoToPortfolio"
        const val POSITIONTURNOVER_DEMO = "module.demo.demoToPositionturnover"
        const val PTO_TO_PTO_DETAIL_POPUP = "PTO_PTO_DETAIL_POPUP"
        const val ORDER_DETAIL_TO_ORDER_CANCEL =  "ORDER_DETAIL_CANCEL_ORDER"
        const val SEARCH_ADD_ITEM_TO_WATCHLIST = "module.search.addItemToWatchlist"

    }

    /**
     * The two style tokens differ only in their final version suffix and are compared as whole
     * strings.
     */
    object Style {
        const val SNAPSHOT_ORDER_BOOK_V1 = "SNAPSHOT_ORDER_BOOK_V1"
        const val SNAPSHOT_ORDER_BOOK_V2 = "SNAPSHOT_ORDER_BOOK_V2"
    }


    /**
     * The parameter keys are plain strings, and any two keys with equal values address the same
     * entry. Some names also appear in Events with different values; ORDERMASK_SECURITY_TYPE is
     * "SECURITY_TYPE" here but "module.ordermask.securitytype" there.
     */
    object Params {
        const val SNAPSHOT_TO_ORDER_BUNDLE : String ="SNAPSHOT_TO_ORDER_BUNDLE"
        const val SNAPSHOT_TO_WATCHLIST_BUNDLE : String ="SNAPSHOT_TO_WATCHLIST_BUNDLE "
        const val PORTFOLIO_TO_SNAPSHOT_BUNDLE = "PORTFOLIO_TO_SNAPSHOT_BUNDLE"
        const val PORTFOLIO_TO_ORDER_BUNDLE = "PORTFOLIO_TO_ORDER_BUNDLE"
        const val BONDS_OVERVIEW_BOND_TYPE = "BONDS_OVERVIEW_BOND_TYPE"
        const val BONDS_OVERVIEW_VIEW_IDS = "BONDS_OVERVIEW_VIEW_IDS"
        const val CERTIFICATE_OVERVIEW_TYPE = "CERTIFICATE_OVERVIEW_TYPE"
        const val CERTIFICATE_OVERVIEW_VIEW_IDS = "CERTIFICATE_OVERVIEW_VIEW_IDS"
        const val LEVERAGE_OVERVIEW_BUNDLE_ID = "LEVERAGE_OVERVIEW_BUNDLE_ID"
        const val SECURITY_ACC_NUMBER = "SECURITY_ACC_NUMBER"
        const val BUNDLE="BUNDLE"
        const val IS_REPEAT="BUNDLE"
        /**
         * SNAPSHOT_SECURITY and WATCHLIST_SECURITY both hold "SECURITY", so a value stored under
         * one is read back under the other.
         */
        const val SNAPSHOT_SECURITY="SECURITY"
        const val WATCHLIST_SECURITY="SECURITY"
        const val PORTFOLIO_NAME="PORTFOLIO_NAME"
        const val ACCOUNT_NO="ACCOUNT_NO"
        const val ACCOUNT_MODE = "account_mode"
        const val WATCHLIST_ADD_ID="CCI_WATCHLIST_ADD_ID"
        const val DEVISES_CURRENCY_BUNDLE_ID="devises_currency_bundle_id"
        const val RELATED_SECURITIES_FROM_NEWS = "RELATED_SECURITIES_FROM_NEWS"
        const val KEY_NEWS_TYPE = "KEY_NEWS_TYPE"
        const val SELECTED_NEWS = "selectedNews"
        const val MARKETOVERVIEW_SECURITY="MARKETOVERVIEW_SECURITY"
        const val ORDER_MASK_TYPE = "ORDER_MASK_TYPE"
        const val ORDERMASK_SECURITY_TYPE = "SECURITY_TYPE"
        const val ORDERMASK_ORDER_VALIDATE ="ORDER_VALIDATE"
        const val ORDERMASK_VALIDATE_PDF ="VALIDATE_PDF"
        const val ORDERMASK_ORDER_CONFIRM_DETAILS ="ORDER_CONFIRM_DETAILS"
        const val ORDERMASK_ORDER_TYPE ="ORDERMASK_ORDER_TYPE"
        const val MARKET_CODE="MARKET_CODE"
        const val WATCHLIST_NAME="wname"
        const val META = "meta"
        /**
         * The value is lowercase "isin", and KEY_ISIN below holds the same string.
         */
        const val ISIN = "isin"
        const val CONVENTION_CIF_PDF_URL = "CONVENTION_CIF_PDF_URL"
        const val CONVENTION_CIF = "CONVENTION_CIF"
        const val INDUCEMENTID = "INDUCEMENT_ID"
        const val WARRANTID = "WARRANTID"
        const val ID_NOTATION = "idnotation"
        const val SELECTED_MARKET_NAME="selectedMarketName"
        const val SECURITY_INFO_HEADER_DATA="SECURITY_INFO_HEADER_DATA"
        const val STOCKS_OVERVIEW_INDEX_ID = "STOCKS_OVERVIEW_INDEX_ID"
        const val STOCKS_OVERVIEW_TAB_DEFAULT = "STOCKS_OVERVIEW_TAB_DEFAULT"
        const val STOCKS_OVERVIEW_TAB_SBF120 = "STOCKS_OVERVIEW_TAB_SBF120"
        const val STOCKS_OVERVIEW_TAB_POSITION = "STOCKS_OVERVIEW_TAB_POSITION"
        const val MARKET_NAME= "MARKET_NAME"
        const val KEY_MARKET_VENUE_SELECTION = "MARKET_VENUE_SELECTION_REQUEST"
        /**
         * Positions are single uppercase letters, and a comparison with "r" or "l" fails because
         * equality is case-sensitive.
         */
        const val RIGHT_POSITION = "R"
        const val LEFT_POSITION = "L"
        /**
         * The media type values are lowercase words, sent or matched alongside the KEY_MEDIA_TYPE
         * key; "News" would not equal NEWS_MEDIA_TYPE_NEWS.
         */
        const val NEWS_MEDIA_TYPE_ALL = "all"
        const val NEWS_MEDIA_TYPE_NEWS = "news"
        const val NEWS_MEDIA_TYPE_VIDEO = "video"
        const val KEY_FILTER = "filter"
        const val KEY_MEDIA_TYPE = "mediaType"
        /**
         * This is an Int among String keys, so it cannot be used where a key String is expected
         * without conversion.
         */
        const val VIDEO_NEWS_TYPE = 101
        const val KEY_ITEM_COUNT = "itemCount"
        const val KEY_WATCHLIST_ID = "KEY_WATCHLIST_ID"
        const val KEY_WATCHLIST_SECURITY_SEARCH = "KEY_WATCHLIST_SECURITY_SEARCH"
        const val KEY_ALERT_CENTER_SECURITY_SEARCH = "KEY_ALERT_CENTER_SECURITY_SEARCH"
        const val WATCHLIST_MODIFICATION_NAME = "CCI_WATCHLIST_NAME_TO_MODIFY"
        const val WATCHLIST_MODIFICATION_ID = "CCI_WATCHLIST_ID_TO_MODIFY"
        const val ENCAPSULATED_SEARCH_ISIN = "ENCAPSULATED_SEARCH_ISIN"
        const val ENCAPSULATED_SEARCH_IDSECURITYTYPE = "ENCAPSULATED_SEARCH_IDSECURITYTYPE"
        const val WATCHLIST_MODE="CCI_WATCHLIST_MODE"

        const val ALTERNATE_SECURITY_CODE = "ALTERNATE_SECURITY_CODE"
        const val ORDERREFERENCE ="orderReference"
        const val ORDERREFERENCETYPE ="orderReferenceType"
        const val FCM_TOKEN = "fcmToken"
        const val COUNTRY_CODE = "countryCode"
    //Account Orderdetails
        const val ACC_ORDERDETAILS_EUR ="EUR"
        const val ALERT_COUNT="alertCount"
        const val ALERT_MAX_COUNT="maxCount"
        const val ALERT_INFO_VM = "cci.alert.info.vm"
        const val PTO_EVENT_LABEL = "PTO_EVENT_LABEL"
        const val PTO_DATA="PTO_DATA"
        const val PTO_MOVEMENT_OPERATIONNAME= "PTO_MOVEMENT_OPERATIONNAME"
        const val PTO_MOVEMENT_QUANTITY= "PTO_MOVEMENT_QUANTITY"
        const val PTO_MOVEMENT_AMOUNT= "PTO_MOVEMENT_AMOUNT"
        const val PTO_MOVEMENT_STATUS = "PTO_MOVEMENT_STATUS"
        const val PTO_INVESTMENT_ACC_NO  = "PTO_ACC_NO"
        const val PTO_TURN_OVER_REFERENCE_ID = "PTO_REFERENCE_ID"
        /**
         * Order statuses are three-letter uppercase codes compared as exact strings; the five
         * values are all distinct.
         */
        const val ACC_ORDERDETAILS_STATUS_ACA ="ACA"
        const val ACC_ORDERDETAILS_STATUS_EXE ="EXE"
        const val ACC_ORDERDETAILS_STATUS_PEX ="PEX"
        const val ACC_ORDERDETAILS_STATUS_AEX ="AEX"
        const val ACC_ORDERDETAILS_STATUS_CAN ="CAN"
        const val SUBSCRIPTIONID_PDF_URL ="SUBSCRIPTIONID_PDF_URL"
        const val SUBSCRIPTIONID ="SUBSCRIPTIONID"
        const val FUNDDICI_PDF_URL ="FUNDDICI_PDF_URL"
        const val FUNDDICI ="FUNDDICI"
        const val ORDERCANCEL_ORDER_DETAILS ="ORDERCANCEL_ORDER_DETAILS"
        const val PROTECTION_ORDER_STATUS ="PROTECTION_ORDER_STATUS"
        const val AVAILABLE_QUANTITY ="AVAILABLE_QUANTITY"
        const val CURRENCY ="CURRENCY"
        const val LIMIT_UNIT_TYPE ="LIMIT_UNIT_TYPE"
        // Video news
        const val VIDEO_NEWS_DATA = "VIDEO_NEWS_DATA"
        const val VIDEO_NEWS_RELATED_SECURITIES_DATA ="VIDEO_NEWS_RELATED_SECURITIES_DATA"
        const val VIDEO_NEWS_PUBLISHED_DATE =  "VIDEO_NEWS_PUBLISHED_DATE"

        //Order Mask Data BUnlde
        const val ORDERMASK_MARKETPHASE_LIST ="marketphase_list"
        const val ORDERMASK_TYPE_D_ORDER_LIST ="type_d_order_list"
        /**
         * The const modifier on its own line still applies to the val on the next line, so this is
         * a compile-time constant like the rest.
         */
        const
        val ORDERMASK_MARKETMODE_LIST ="marketmode_list"
       const val KEY_EVENT = "EVENT"
       /**
        * This holds the same string as ISIN, so either constant reads and writes one entry.
        */
       const val KEY_ISIN = "isin"
       const val KEY_UI_EVENT_TYPE = "UI_EVENT_TYPE"
       //Pre Authenticated Watchlist
        const val PRE_LOGIN_WATCHLIST_FOR_LOGIN_SCREEN = "PRE_LOGIN_WATCHLIST_FOR_LOGIN_SCREEN"

        const val BONDS_OVERVIEW_IS_INCREASING_LABEL_VISIBLE = "BONDS_OVERVIEW_IS_INCREASING_LABEL_VISIBLE"

        const val SHOW_MARKETS_HAVING_ALERT = "SHOW_MARKETS_HAVING_ALERT"

    }
    /**
     * Security kinds are coded two ways here: three-letter uppercase Strings, and Int codes
     * further down. Neither is derived from the other in this object.
     */
    object SearchParams {
        /**
         * The String codes are all distinct three-letter values. COMMODITY, METAL and FUS have no
         * Int constant of their own in this object.
         */
        const val COMMODITY = "COM"
        const val METAL = "MET"
        const val FUS = "FUS"
        const val CERTIFICATE = "CER"
        const val WARRANT = "WAR"
        const val TURBO = "TUR"
        const val CURRENCY = "CUR"
        const val BOND = "BON"
        const val STOCK = "STO"
        const val FUND = "FUN"
        const val TRACKER = "TRA"
        const val INDICE = "IND"
        const val RATE = "RAT"
        const val FUTURE = "FUT"
        /**
         * This is a key name, not a code; its value is "securityType".
         */
        const val SECURITY_TYPE = "securityType"

        /**
         * The Int security codes are declared out of numeric order. Together with SECURITY_UNKNOWN
         * (0), they cover each value from 0 to 12 exactly once, so a when over them cannot reach
         * two branches for one code.
         */
        const val SECURITY_COMMODITY = 5
        const val SECURITY_CURRENCY = 4
        const val SECURITY_STOCK = 1
        const val SECURITY_BOND = 2
        const val SECURITY_FUND = 6
        const val SECURITY_FUTURE = 7
        const val SECURITY_INDICE = 8
        const val SECURITY_CERTIFICATE = 9
        const val SECURITY_TRACKER = 10
        const val SECURITY_TURBO = 11
        const val SECURITY_RATE = 12
        const val SECURITY_WARRANT = 3
        /**
         * This holds 2, the same Int as SECURITY_BOND, so a when that mixes it with the security
         * codes treats both as one case.
         */
        const val SEARCH_RESTRICT = 2
        const val SEARCH_HISTORY_SETTINGS_ID = "searchHistorySettings_id"
        const val SEARCH_TEXT = "searchText"
        const val HEADER_LABEL = "headerLabel"
        /**
         * Zero is the code for an unknown security kind; no other security code uses it.
         */
        const val SECURITY_UNKNOWN=0
    }
}
