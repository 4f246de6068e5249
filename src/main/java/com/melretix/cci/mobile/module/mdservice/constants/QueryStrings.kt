/*
 * Holds the SQL text used to read the local tables, stored as compile-time constants so it can be
 * used in annotation arguments as well as in ordinary calls. Most strings take named placeholders
 * such as :securitycode, which are bound by name. A few take a positional ? instead. Several end
 * in an open clause (ORDER BY, where, or and), so they are only valid SQL once the caller appends
 * the rest. Many tables have paired variants, keyed by isin or by idnotation, with or without a
 * market code or snapshot flag.
 */
package com.melretix.cci.mobile.module.mdservice.constants

object QueryStrings {
    /**
     * The isSnapshot filter separates SecurityInfo rows, while SECURITY_INFO_QUERY below returns
     * rows of either kind for the same isin.
     */
    const val SECURITY_INFO_QUERY_FROM_SNAPSHOT = "SELECT * FROM SecurityInfo WHERE isin=:securitycode and isSnapshot=:issnapshot"
    const val SECURITY_INFO_QUERY = "SELECT * FROM SecurityInfo WHERE isin=:securitycode"
    /**
     * Adding marketcode narrows the match to rows for that market when one isin has rows for
     * several markets.
     */
    const val ALERT_SECURITY_INFO_QUERY_WITH_ISIN = "SELECT * FROM SecurityInfo WHERE isin=:securitycode AND marketcode=:marketcode"
    const val SECURITY_INFO_QUERY_WITH_ID_NOTATION = "SELECT * FROM SecurityInfo WHERE idnotation=:securitycode"
    const val ALERT_SECURITY_INFO_QUERY_WITH_ID_NOTATION = "SELECT * FROM SecurityInfo WHERE idnotation=:securitycode AND marketcode=:marketcode"
    const val SECURITY_INFO_QUERY_WITH_ID_NOTATION_FROM_SNAPSHOT = "SELECT * FROM SecurityInfo WHERE idnotation=:securitycode and isSnapshot=:issnapshot"
    /**
     * Sorted by PRIORITY ascending, so the row with the lowest priority value comes first.
     */
    const val MARKET_SELECTION_QUERY = "SELECT * FROM MarketSelection WHERE isin=:securitycode ORDER BY PRIORITY ASC"
    /**
     * Both :isin and :idsecuritytype must be bound, and a row must match both.
     */
    const val ALERT_MARKET_SELECTION_QUERY = "SELECT * FROM AlertSecurityMarketSelection WHERE isin=:isin and idsecuritytype=:idsecuritytype"
    const val MARKET_SELECTION_QUERY_WITH_IDINSTRUMENT = "SELECT * FROM MarketSelection WHERE idinstrument=:securitycode ORDER BY PRIORITY ASC"
    /**
     * A row must match all four parameters, so each offsetvalue page of suggestions for one
     * request, search type and instrument type is looked up on its own.
     */
    const val SEARCH_SUGGESTION_QUERY = "SELECT * from SearchSuggestions where reqparam =:reqparam and searchtype =:searchtype and instrumenttype =:instrumenttype and offsetvalue =:offsetvalue ORDER BY id ASC"
    const val SNAPSHOT_LAST_TRANSACTION_QUERY = "SELECT * FROM LastTransaction where idnotation=:idnotation"
    const val SNAPSHOT_PERFORMANCE_INDICATOR_QUERY = "SELECT * FROM PerformanceIndicator where idnotation=:idnotation"
    const val SNAPSHOT_QUOTECHANGEINDICATOR_QUERY = "SELECT * FROM QuoteChangeIndicator where idnotation=:idnotation ORDER BY id ASC"
    const val SNAPSHOT_CHARACTERISTICS_QUERY = "SELECT * FROM Characteristics where idnotation=:idnotation ORDER BY id  ASC"
    const val SNAPSHOT_TRANSMITTER_QUERY = "SELECT * FROM Transmitter where idnotation=:idnotation"
    const val SNAPSHOT_RISK_QUERY = "SELECT * FROM Risk WHERE idnotation=:idnotation ORDER BY id ASC"
    const val SNAPSHOT_BID_ORDERBOOK_QUERY = "SELECT * FROM BidOrderbook  where idnotation=:idnotation ORDER BY id ASC"
    const val SNAPSHOT_ASK_ORDERBOOK_QUERY = "SELECT * FROM AskOrderbook  where idnotation=:idnotation ORDER BY id ASC"
    /**
     * Ends in where with no condition, so a predicate must be appended before this text can run.
     */
    const val SNAPSHOT_COMPOSITION_QUERY = "SELECT * FROM composition where"
    const val SNAPSHOT_QUOTE_HISTORY_QUERY = "SELECT * FROM QuoteHistoryInfo  WHERE idnotation=:idnotation AND quotetype=:quotetype"
    const val INSTANT_SEARCH_QUERY = "SELECT * FROM InstantSearch where reqparam =:reqparam ORDER BY id ASC"
    const val WATCHLIST_OVERVIEW_QUERY = "SELECT * FROM WATCHLISTOVERVIEW"
    const val SERVER_INFO_QUERY = "Select * from ServerInfo"
    /**
     * Ends in ORDER BY with no column. This string and every other constant ending this way need a
     * sort expression appended, such as "id ASC", before they are valid SQL.
     */
    const val INDICES_ANALYSIS_QUERY = "Select * from IndicesAnalysisOverview ORDER BY "
    const val INDEX_INFORMATION_QUERY = "SELECT * FROM IndexInformation WHERE watchlistname=:watchlistname ORDER BY "
    const val PREDEFINED_WATCHLIST_QUERY = "SELECT * FROM PredefinedWatchList where watchlistname=:watchlistname order by id"
    const val LEVERAGE_PRODUCTS_QUERY = "SELECT * FROM LeverageProducts WHERE producttype=:producttype ORDER BY "
    /**
     * The two FundSecuritySource variants differ only in the businessline filter. Both end in
     * ORDER BY followed by two spaces, which does no harm once a column is appended.
     */
    const val FUND_SECURITY_SOURCE_WITH_BUSINESS_LINE = "SELECT * FROM FundSecuritySource WHERE fundtype=:fundtype and sorttype =:sorttype and businessline=:businessline ORDER BY  "
    const val FUND_SECURITY_SOURCE_WITH_NO_BUSINESS_LINE = "SELECT * FROM FundSecuritySource WHERE fundtype=:fundtype and sorttype =:sorttype ORDER BY  "
    /**
     * The default variant filters only on offsetvalue, while the next one also requires bondtype
     * to match.
     */
    const val BONDS_OVERVIEW_DEFAULT = "SELECT * FROM PagedBondsOverview WHERE offsetvalue=:offsetvalue ORDER BY "
    const val BONDS_OVERVIEW_BY_BONDTYPE = "SELECT * FROM PagedBondsOverview WHERE bondtype=:bondtype and offsetvalue=:offsetvalue ORDER BY "
    const val STOCKS_OVERVIEW_TOP_FLOP = "SELECT * FROM IndexConstituentOverview WHERE reqparam=:reqparam and offsetvalue=:offsetvalue ORDER BY "
    /**
     * Uses a positional ? rather than a named placeholder, so the isin is bound by position.
     */
    const val STOCKS_OVERVIEW_TOP_FLOP_OVERVIEW = "SELECT * FROM StockTopFlopOverview WHERE isin =?"
    const val CERTIFICATE_OVERVIEW_DEFAULT = "SELECT * FROM Certificates WHERE certificateType=:certificatetype ORDER BY "
    const val CURRENCY_CONVERSION_RATE_QUERY = "select * from CurrencyConversion where currencyfrom=:currencyfrom and currencyto=:currencyto"
    const val MARKET_OVERVIEW_MARKET_EVENT_SOURCE_QUERY = "SELECT * FROM MarketEventSource ORDER BY id ASC"
    const val MARKET_OVERVIEW_COMPANY_EVENT_SOURCE_QUERY = "SELECT * FROM CompanyEventSource ORDER BY id ASC"
    /**
     * Ends in "and ", so a further condition must be appended after the watchlistname filter
     * before it runs.
     */
    const val MARKET_OVERVIEW_TOP_FLOP_QUERY = "SELECT * FROM TopFlop WHERE watchlistname=:watchlistname and "
    /**
     * Uses a positional ? rather than a named placeholder, like the top/flop query above.
     */
    const val SECURITY_INFO_MULTIPLE_ISIN_QUERY = "SELECT * FROM SecurityInfo WHERE isin=?"
    /**
     * Rows match only for an exact combination of page offset, sort field and sort order, so a
     * change to any of the three selects a different set of rows.
     */
    const val STOCKS_ANALYSIS_OVERVIEW_QUERY = "Select * from StocksAnalysisOverview where pageOffset=:pageoffset and sortField=:sortfield and sortOrder=:sortorder"
    const val STOCKS_ANALYSIS_SCREENER_QUERY = "Select * from ScreenerOverview ORDER BY "
    const val SNAPSHOT_TECHNICAL_ANALYSIS_QUERY = "SELECT * FROM TechnicalAnalysis WHERE idnotation=:idnotation"
    const val SNAPSHOT_FIGURES_QUERY = "SELECT * FROM FundamentalData where idnotation=:idnotation order by id ASC"
    const val SNAPSHOT_PRIIPS_KID_QUERY = "SELECT * FROM PriipsKid where instrumentid =:instrumentid"
    const val SNAPSHOT_GRAPH_QUERY = "SELECT * FROM GraphData WHERE idnotation=:idnotation AND graphtype=:graphtype"
    const val SNAPSHOT_TOP_VOLUME_SOURCE_QUERY = "SELECT * FROM TopVolumeSource where indicesidnotation=:indicesidnotation order by id asc"
    const val SNAPSHOT_FUND_COMPANY_QUERY = "SELECT * from FundCompany where idnotation=:idnotation ORDER BY id DESC"
    const val SNAPSHOT_SCREENER_QUERY = "SELECT * from Screener where idnotation=:idnotation"
    const val SNAPSHOT_TRACKER_ISSUER_QUERY = "SELECT * FROM TrackerIssuer where idnotation=:idnotation"
    const val SNAPSHOT_FUND_DOCUMENTS = "SELECT * from documents where idnotation =:idnotation"
    const val WATCHLIST_QUERY = "SELECT * FROM WATCHLIST"
    const val SNAPSHOT_TOP_POSITION_QUERY = "SELECT * from TopPosition where idnotation=:idnotation"
    const val SNAPSHOT_LABELS_QUERY = "select * from Labels where idnotation=:idnotation"
    const val SNAPSHOT_SECTEUR_PAYS_QUERY = "SELECT * FROM Secteurpays where idnotation=:idnotation"
    const val SNAPSHOT_COMPANYOFFER_QUERY = "SELECT * from CompanyOffer where idnotation=:idnotation"
    /**
     * Unlike MARKET_SELECTION_QUERY, this has no ORDER BY, so the order of the returned rows is
     * not fixed.
     */
    const val SECURITY_MARKET_INFORMATION_QUERY = "SELECT * FROM MarketSelection WHERE isin=:isin and reqcodemarket=:reqcodemarket"
    const val ORDER_BOOK_SOURCE_QUERY = "SELECT * FROM OrderBookSource WHERE idnotation=:idnotation ORDER BY id ASC"
    const val INTEREST_RATE_SOURCE = "SELECT * FROM InterestRateSource ORDER BY id ASC"
    /**
     * Selects only five columns rather than *, so the type that receives the result must map just
     * these columns.
     */
    const val SEARCH_LAST_VISITED_QUERY = "SELECT id, isin, shortname, namesecuritytype, idsecuritytype FROM LastVisited ORDER BY id ASC"
    const val TRACKERS_OVERVIEW_DEFAULT = "SELECT * FROM Trackers WHERE trackertype=:trackertype ORDER BY "
    const val TRACKERS_OVERVIEW_WITH_REQPARAM = "SELECT * FROM Trackers WHERE trackertype=:trackertype and reqparam=:reqparam ORDER BY "

    /**
     * Ordered by securityname and then targetpricevalue, so alerts for one security appear
     * together, sorted by price.
     */
    const val ALERT_LIST_QUERY = "SELECT * FROM Alertlist WHERE status=:status ORDER BY securityname, targetpricevalue"

    /**
     * Uses the same table and status filter as ALERT_LIST_QUERY but orders by lastupdateddate
     * descending, so the most recently updated alert comes first.
     */
    const val ALERT_HISTORY_QUERY = "SELECT * FROM Alertlist WHERE status=:status ORDER BY lastupdateddate desc"

    /**
     * A row matches only when the security code, its code type and the market code all agree.
     */
    const val ALERT_SUMMARY_SECURITY_CODE = "SELECT * FROM AlertSummary WHERE securitycode=:securitycode AND securitycodetype=:securitycodetype AND marketcode=:marketcode"

    const val ALERT_SUMMARY = "SELECT * FROM AlertSummary"

    const val INTEREST_RATE_LONG_TERM = "SELECT * FROM InterestRateLongTerm ORDER BY id ASC"

    const val CURRENCY_MATRIX_QUERY = "SELECT * FROM CurrencyMatrix ORDER BY id ASC"

    /**
     * Takes a positional ? for the isin rather than a named placeholder.
     */
    const val BUY_SELL_RATIO_QUERY = "SELECT * FROM BuySellRatio WHERE isin=?"

    /**
     * Ends in ORDER BY, so a sort column must be appended like the other open-ended queries.
     */
    const val FUTURES_OVERVIEW_QUERY = "SELECT * FROM FutureSecuritySource ORDER BY "
}
