/*
 * Holds the fixed string values used to label analytics events, as compile-time constants in one
 * singleton object with no state or behaviour. Three key names come first. Market-data values
 * follow in three groups: screen names, element names and action names. Transaction values,
 * written in lowerCamelCase, come last. Nothing here ties a value to a key or a group; the
 * grouping exists only in the comments and the name prefixes. Every entry is a const val, so its
 * text is inlined into the code that uses it, and a changed value only takes effect in modules
 * that are recompiled.
 */
package com.melretix.cci.mobile.module.core.hook

/**
 * Naming constants for analytics tracking
 */
object AnalyticsHook {

  /** additional params  */
  const val VMC_NAME = "VMC_NAME"
  /**
   * The value of each key equals its own identifier, so renaming the constant in code does not
   * change the recorded key unless the string is edited as well.
   */
  const val ELEMENT_NAME = "ELEMENT_NAME"
  const val ACTION_NAME = "ACTION_NAME"

  /** Market data */
  //VMC
  const val CCI_MD_VMC_BONDS_OVERVIEW = "BondsOverview"
  /**
   * Screen-level values are mostly PascalCase, with exceptions such as orderBook and
   * positionTurOverHistory; casing is part of the value, and two strings that differ only in case
   * are different values.
   */
  const val CCI_MD_VMC_STOCKS_ANALYSIS_SCREEN = "StocksAnalysisScreen"
  const val CCI_MD_VMC_CURRENCIES_OVERVIEW = "CurrenciesOverview"
  const val CCI_MD_VMC_CERTIFICATES_OVERVIEW = "CertificatesOverview"
  const val CCI_MD_VMC_WATCHLIST = "Watchlist"
  const val CCI_MD_VMC_FUTURES_OVERVIEW = "FuturesOverview"
  const val CCI_MD_VMC_GLOBAL_MARKET_OVERVIEW = "GlobalMarketOverview"
  const val CCI_MD_VMC_LEVERAGE_PRODUCTS_OVERVIEW = "LeverageProductsOverview"
  const val CCI_MD_VMC_STOCKS_OVERVIEW = "StocksOverview"
  const val CCI_MD_VMC_TRACKERS_OVERVIEW = "TrackersOverview"
  const val CCI_MD_VMC_INDICES_OVERVIEW = "IndicesOverview"
  const val CCI_MD_VMC_INTEREST_RATE_OVERVIEW = "InterestRateOverview"
  const val CCI_MD_VMC_FUNDS_OVERVIEW = "FundsOverview"
  const val CCI_MD_VMC_NEWS = "News"
  const val CCI_MD_VMC_COMMODITIES_OVERVIEW = "CommoditiesOverview"
  const val CCI_MD_VMC_PORTFOLIO = "Portfolio"
  const val CCI_MD_VMC_SNAPSHOT = "Snapshot"
  const val CCI_MD_VMC_POSITIONTUROVERHISTORY = "positionTurOverHistory"
  const val CCI_MD_VMC_SEARCH = "InstrumentSearch"
  const val CCI_MD_VMC_ORDERBOOK = "orderBook"
  const val CCI_MD_VMC_SECURITY_ACCOUNT_VALUATION = "SecurityAccountValuation"
  const val CCI_MD_VMC_ORDERDETAILS = "OrderDetails"
  const val CCI_MD_VMC_CANCELORDER = "CancelOrder"
  /**
   * Fund and non-fund order screens have separate values at each of the three steps (mask, preview
   * and confirmation), so the fund flow is told apart from the standard flow by value alone.
   */
  const val CCI_MD_VMC_FUND_ORDERMASK = "BuyandSellFundOrderMask"
  const val CCI_MD_VMC_ORDERMASK = "BuyandSellOrderMask"
  const val CCI_MD_VMC_FUND_ORDER_PREVIEW = "BuyandSellFundOrderPreview"
  const val CCI_MD_VMC_ORDER_PREVIEW = "BuyandSellOrderPreview"
  const val CCI_MD_VMC_FUND_ORDER_CONFIRMATION = "BuyandSellFundOrderConfirmation"
  const val CCI_MD_VMC_ORDER_CONFIRMATION = "BuyandSellOrderConfirmation"

  //ELEMENT
  const val CCI_MD_VMC_ELEMENT_BONDS_OVERVIEW = "BondsOverview"
  /**
   * Many element values repeat the screen value of the same name, for example BondsOverview
   * appears in both lists, so the key a value is stored under is what separates a screen from an
   * element.
   */
  const val CCI_MD_VMC_ELEMENT_BONDS_GOVERNMENT_OVERVIEW = "BondsGovemtOverview"
  const val CCI_MD_VMC_ELEMENT_BONDS_CORPORATE_OVERVIEW = "BondsCorporateOverview"
  const val CCI_MD_VMC_ELEMENT_BONDS_FOREIGN_OVERVIEW = "BondsForeignOverview"
  const val CCI_MD_VMC_ELEMENT_BONDS_BNP_OVERVIEW = "BondsBnpOverview"
  const val CCI_MD_VMC_ELEMENT_BONDS_OTHERS_OVERVIEW = "BondsOthersOverview"
  const val CCI_MD_VMC_ELEMENT_CURRENCIES_EUR_OVERVIEW = "EURCurrencyOverview"
  const val CCI_MD_VMC_ELEMENT_CURRENCIES_USD_OVERVIEW = "USDCurrencyOverview"
  const val CCI_MD_VMC_ELEMENT_CURRENCIES_GBP_OVERVIEW = "GBPCurrencyOverview"
  const val CCI_MD_VMC_ELEMENT_CURRENCIES_MATRIX_OVERVIEW = "MatrixCurrencyOverview"
  const val CCI_MD_VMC_ELEMENT_CERTIFICATES_BONUS_OVERVIEW = "BonusCertificatesOverview"
  const val CCI_MD_VMC_ELEMENT_CERTIFICATES_BNP_OVERVIEW = "BNPCertificatesOverview"
  /**
   * This value begins with digits and a percent sign, the only character among all these values
   * that is neither a letter nor a digit.
   */
  const val CCI_MD_VMC_ELEMENT_CERTIFICATES_INDEXATION_TURBOS_OVERVIEW =
    "100%IndexationCertificatesOverview"
  const val CCI_MD_VMC_ELEMENT_CERTIFICATES_PROTECTION_OVERVIEW = "ProtectionCertificatesOverview"
  const val CCI_MD_VMC_ELEMENT_STOCKS_ANALYSIS_THE_SCREENER = "StocksAnalysisTheScreener"
  const val CCI_MD_VMC_ELEMENT_STOCKS_ANALYSIS_BROKER_RECOS = "StocksAnalysisBrokerRecos"
  const val CCI_MD_VMC_ELEMENT_STOCKS_ANALYSIS_CHARTS = "StocksAnalysisCharts"
  const val CCI_MD_VMC_ELEMENT_COMMODITIES_OVERVIEW = "CommoditiesOverview"
  const val CCI_MD_VMC_ELEMENT_FUTURES_OVERVIEW = "FuturesOverview"
  const val CCI_MD_VMC_ELEMENT_GLOBAL_MARKET_OVERVIEW = "GlobalMarketOverview"
  const val CCI_MD_VMC_ELEMENT_FUNDS_BONDS_OVERVIEW = "BondsFundsOverview"
  const val CCI_MD_VMC_ELEMENT_FUNDS_COMMODITIES_OVERVIEW = "CommoditiesFundsOverview"
  const val CCI_MD_VMC_ELEMENT_FUNDS_CONVERTIBLES_OVERVIEW = "ConvertiblesFundsOverview"
  const val CCI_MD_VMC_ELEMENT_FUNDS_EQUITIES_OVERVIEW = "EquitiesFundsOverview"
  const val CCI_MD_VMC_ELEMENT_FUNDS_MONETARY_OVERVIEW = "MonetaryFundsOverview"
  const val CCI_MD_VMC_ELEMENT_LEVERAGE_PRODUCTS_BNP_OVERVIEW = "BNPLeverageProductsOverview"
  const val CCI_MD_VMC_ELEMENT_LEVERAGE_PRODUCTS_TURBOS_OVERVIEW = "TurbosLeverageProductsOverview"
  const val CCI_MD_VMC_ELEMENT_LEVERAGE_PRODUCTS_WARRANTS_OVERVIEW =
    "WarrantsLeverageProductsOverview"
  const val CCI_MD_VMC_ELEMENT_INTEREST_RATE_OVERVIEW = "InterestOverview"
  const val CCI_MD_VMC_ELEMENT_INTEREST_RATE_LONG_TERM_OVERVIEW = "InterestLongTermOverview"
  const val CCI_MD_VMC_ELEMENT_INDUSTRIAL_INDICES_OVERVIEW = "IndustrialIndicesOverview"
  const val CCI_MD_VMC_ELEMENT_INDICES_OVERVIEW = "IndicesOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_SBF120_OVERVIEW = "SBF120StocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_DAX_OVERVIEW = "DAXStocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_CAC_40_OVERVIEW = "CAC40StocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_CAC_PME_OVERVIEW = "CACPMEStocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_STOXX50_OVERVIEW = "STOXX50StocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_EURO_OVERVIEW = "EUROStocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_MIB_OVERVIEW = "MIBStocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_NASDAQ_100_OVERVIEW = "Nasdaq100StocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_NASDAQ_COMP_OVERVIEW = "NasdaqCompStocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_NIKKEI_OVERVIEW = "NikkeiStocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_DOW_JONES_OVERVIEW = "DowJonesStocksOverview"
  const val CCI_MD_VMC_ELEMENT_STOCK_NYSE_OVERVIEW = "NYSEStocksOverview"
  const val CCI_MD_VMC_ELEMENT_TRACKER_MOSTTRADED_OVERVIEW = "MostTradedTrackersOverview"
  const val CCI_MD_VMC_ELEMENT_TRACKER_ETF_BOND_OVERVIEW = "EtfBondTrackersOverview"
  const val CCI_MD_VMC_ELEMENT_TRACKER_ETF_STOCK_OVERVIEW = "EtfStockTrackersOverview"
  const val CCI_MD_VMC_ELEMENT_TRACKER_WARRANTS_OVERVIEW = "WarrantsTrackersOverview"
  const val CCI_MD_VMC_ELEMENT_TRACKER_COMMODITY_OVERVIEW = "MostTradedTrackersOverview"
  const val CCI_MD_VMC_ELEMENT_TRACKER_STRUCTURED_OVERVIEW =
    "MostTradedStructuredTrackersOverview"
  const val CCI_MD_VMC_ELEMENT_TRACKER_OTHER_OVERVIEW = "MostTradedTrackersOverview"
  /**
   * From here the element list covers trading and portfolio screens, reusing screen values such as
   * BuyandSellOrderMask, CancelOrder and orderBook. It also adds finer parts, such as
   * CancelOrderConfirmation and PieChartDetails, that have no screen-level counterpart.
   */
  const val CCI_MD_VMC_ELEMENT_FUND_ORDERMASK = "BuyandSellFundOrderMask"
  const val CCI_MD_VMC_ELEMENT_ORDERMASK = "BuyandSellOrderMask"
  const val CCI_MD_VMC_ELEMENT_CANCELORDER = "CancelOrder"
  const val CCI_MD_VMC_ELEMENT_CANCELORDER_CONFIRMATION = "CancelOrderConfirmation"
  const val CCI_MD_VMC_ELEMENT_ORDERBOOK = "orderBook"
  const val CCI_MD_VMC_ELEMENT_ORDERDETAILS = "OrderDetails"
  const val CCI_MD_VMC_ELEMENT_PIE_CHART = "PieChartDetails"
  const val CCI_MD_VMC_ELEMENT_WATCHLIST = "Watchlist"
  const val CCI_MD_VMC_ELEMENT_POSITIONTUROVERHISTORY = "positionTurOverHistory"
  const val CCI_MD_VMC_ELEMENT_PORTFOLIO = "Portfolio"
  const val CCI_MD_VMC_ELEMENT_SECURITY_ACCOUNT_VALUATION = "SecurityAccountValuation"
  const val CCI_MD_VMC_ELEMENT_SNAPSHOT = "Snapshot"
  const val CCI_MD_VMC_ELEMENT_SNAPSHOT_HEADER = "InstrumentHeader"
  const val CCI_MD_VMC_ELEMENT_NEWS = "NewsDetails"
  const val CCI_MD_VMC_ELEMENT_NEWS_DETAILS = "News"
  const val CCI_MD_VMC_ELEMENT_BUY_SELL_ORDER_PREVIEW = "BuyandSellOrderPreview"
  const val CCI_MD_VMC_ELEMENT_BUY_SELL_FUND_ORDER_CONFIRMATION = "BuyandSellFundOrderConfirmation"
  const val CCI_MD_VMC_ELEMENT_BUY_SELL_ORDER_CONFIRMATION = "BuyandSellOrderConfirmation"
  /**
   * Buy and sell masks get separate element values here, while the screen list above has only the
   * combined BuyandSellOrderMask.
   */
  const val CCI_MD_VMC_ELEMENT_BUY_ORDERMASK = "BuyOrderMask"
  const val CCI_MD_VMC_ELEMENT_ACCOUNTHEADER = "AccountHeader"
  /**
   * This constant carries the screen-level prefix although it sits among elements; its
   * AccountHeader value matches the element constant above, so either one yields the same string.
   */
  const val CCI_MD_VMC_ACCOUNTHEADER = "AccountHeader"
  const val CCI_MD_VMC_ELEMENT_SELL_ORDERMASK = "SellOrderMask"
  const val CCI_MD_VMC_ELEMENT_SEARCH = "InstrumentSearch"
  /**
   * Search is split into suggestion, result and history elements, each with a value distinct from
   * the InstrumentSearch screen value.
   */
  const val CCI_MD_VMC_ELEMENT_SEARCH_SUGGESTION = "InstrumentSearchSuggestion"
  const val CCI_MD_VMC_ELEMENT_SEARCH_RESULT = "InstrumentSearchResult"
  const val CCI_MD_VMC_ELEMENT_SEARCH_HISTORY = "InstrumentSearchHistory"
  const val CCI_MD_VMC_ELEMENT_WATCHLIST_ARC_MENU = "Watchlist"
  const val CCI_MD_VMC_ELEMENT_WATCHLIST_ITEM_LIST = "WatchlistItemList"
  const val CCI_MD_VMC_ELEMENT_WATCHLIST_ITEM_EDIT = "WatchlistItemListEdit"
  /**
   * Adding to, creating, deleting and modifying a watchlist each have their own element value.
   */
  const val CCI_MD_VMC_ELEMENT_ADD_TO_WATCHLIST = "AddToWatchlist"
  const val CCI_MD_VMC_ELEMENT_CREATE_WATCHLIST = "CreateWatchlist"
  const val CCI_MD_VMC_ELEMENT_DELETE_WATCHLIST = "DeleteWatchlist"
  const val CCI_MD_VMC_ELEMENT_MODIFY_WATCHLIST = "ModifyWatchlist"

  //ACTION
  //Standard
  const val CCI_MD_VMC_ACTION_CARD_ITEM_TAP = "CardItemSelect"
  /**
   * Standard actions name the kind of control touched, independent of the screen. Their values
   * mostly end in Select even where the identifier ends in TAP, so search by value rather than by
   * identifier.
   */
  const val CCI_MD_VMC_ACTION_LIST_ITEM_SELECT = "ListItemSelect"
  const val CCI_MD_VMC_ACTION_GRID_ITEM_SELECT = "GridItemSelect"
  const val CCI_MD_VMC_ACTION_BUTTON_TAP = "ButtonTap"
  const val CCI_MD_VMC_ACTION_EDITTEXT_TAP = "EditTextSelect"
  const val CCI_MD_VMC_ACTION_GRAPH_TAP = "GraphSelect"
  const val CCI_MD_VMC_ACTION_SLIDER_UP_TAP = "SliderUpSelect"
  const val CCI_MD_VMC_ACTION_SLIDER_DOWN_TAP = "SliderDownSelect"
  const val CCI_MD_VMC_ACTION_ORDER_BUTTON_TAP = "OrderButtonSelect"
  const val CCI_MD_VMC_ACTION_WATCHLIST_BUTTON_TAP = "WatchlistButtonSelect"
  const val CCI_MD_VMC_ACTION_OVERVIEW_TAB_TAP = "TabTap"
  const val CCI_MD_VMC_ACTION_SNAPSHOT_BUTTON_TAP = "SnapshotButtonSelect"
  const val CCI_MD_VMC_ACTION_VALIDER_BUTTON_PRESS = "ValidateButtonPress"
  /**
   * The PRESS and TAP variants for validate and cancel carry different strings
   * (ValidateButtonPress versus ValiderButtonSelect, CancelButtonPress versus CancelButtonSelect),
   * so choosing one constant or the other changes the recorded action.
   */
  const val CCI_MD_VMC_ACTION_VALIDER_BUTTON_TAP = "ValiderButtonSelect"
  const val CCI_MD_VMC_ACTION_CANCEL_BUTTON_PRESS = "CancelButtonPress"
  const val CCI_MD_VMC_ACTION_CANCEL_BUTTON_TAP = "CancelButtonSelect"

  //Adjusted
  const val CCI_MD_VMC_ACTION_ADD_WATCHLIST_BUTTON_TAP = "AddWatchlistSelect"
  const val CCI_MD_VMC_ACTION_ADD_WATCHLIST_ITEM_BUTTON_TAP = "AddWatchlistItemSelect"
  const val CCI_MD_VMC_ACTION_CLOSE_BUTTON_TAP = "CloseButtonSelect"
  const val CCI_MD_VMC_ACTION_DELETE_BUTTON_TAP = "DeleteButtonSelect"
  const val CCI_MD_VMC_ACTION_EDIT_BUTTON_TAP = "ModifyButtonSelect"
  const val CCI_MD_VMC_ACTION_SYNC_WATCHLIST_BUTTON_TAP = "SyncWatchlistSelect"
  const val CCI_MD_VMC_ACTION_EDIT_WATCHLIST_BUTTON_TAP = "EditWatchlistSelect"
  const val CCI_MD_VMC_ACTION_DELETE_WATCHLIST_BUTTON_TAP = "DeleteWatchlistSelect"
  const val CCI_MD_VMC_ACTION_SELECTOR_ITEM_TAP = "SelectorItemSelect"
  const val CCI_MD_VMC_ACTION_EXCHANGE_SELECTOR_ITEM_TAP = "WatchlistExchangeTap"
  const val CCI_MD_VMC_ACTION_WATCHLIST_SELECTOR_ITEM_TAP = "WatchlistItemTap"
  const val CCI_MD_VMC_ACTION_FEES_EDITTEXT_TAP = "FeesTextFieldTap"
  const val CCI_MD_VMC_ACTION_QUANTITY_EDITTEXT_TAP = "QuantityTextFieldTap"
  /**
   * The two swipe values carry no screen context; only the direction tells them apart.
   */
  const val CCI_MD_VMC_ACTION_SWIPE_LEFT = "SwipeLeft"
  const val CCI_MD_VMC_ACTION_SWIPE_RIGHT = "SwipeRight"

  /** Transactions  */
  //VMC_NAME
  const val CCI_TX_VMC_ACTION_CHANGE_BUTTON_PRESS = "changeButtonPress"
  const val CCI_TX_VMC_ACTION_CLOSE_BUTTON_PRESS = "closeButtonPress"
  const val CCI_TX_VMC_ACTION_SNAPSHOT_BUTTON_PRESS = "snapshotButtonPress"
  const val CCI_TX_VMC_ACTION_BUY_BUTTON_PRESS = "buyButtonPress"
  const val CCI_TX_VMC_ACTION_SELL_BUTTON_PRESS = "sellButtonPress"
  const val CCI_TX_VMC_ACTION_CANCELORDER_BUTTON_PRESS = "cancelOrderButtonPress"
  const val CCI_TX_VMC_ACTION_CHART_PRESS = "chartPress"
  /**
   * The LOAD values mark an order step being reached rather than a control being touched.
   */
  const val CCI_TX_VMC_ACTION_ORDERMASK_PREVIEW_LOAD = "orderPreviewLoad"
  const val CCI_TX_VMC_ACTION_ORDERMASK_CONFIRMATION_LOAD = "orderConfirmationLoad"
  const val CCI_TX_VMC_ACTION_ORDERMASK_LOAD = "orderMaskLoad"
  const val CCI_TX_VMC_ACTION_ORDERBOOK_BUTTON_PRESS = "orderBookButtonPress"
  const val CCI_TX_VMC_ACTION_PORTFOLIO_BUTTON_PRESS = "portfolioButtonPress"
  const val CCI_TX_VMC_ACTION_VALIDATE_BUTTON_PRESS = "validateButtonPress"
  /**
   * Fund variants insert Fund before Load, so each order step has both a fund value and a standard
   * value.
   */
  const val CCI_TX_VMC_ACTION_FUND_ORDERMASK_PREVIEW_LOAD = "orderPreviewFundLoad"
  const val CCI_TX_VMC_ACTION_FUND_ORDERMASK_CONFIRMATION_LOAD = "orderConfirmationFundLoad"
  /**
   * Only the fund flow has a cancel-confirmation load value in this group.
   */
  const val CCI_TX_VMC_ACTION_FUND_ORDERCANCEL_CONFIRMATION_LOAD =
    "orderCancelConfirmationFundLoad"
  const val CCI_TX_VMC_ACTION_FUND_ORDERMASK_LOAD = "orderMaskFundLoad"

  //ACTION_NAME
  const val CCI_TX_VMC_ACTION_ACCOUNT_SELECTION_BUTTON_PRESS = "accountSelectionButtonPress"
  /**
   * Action values pair a control with a gesture; account selection and stock-market selection each
   * have a card tap plus left and right swipe variants.
   */
  const val CCI_TX_VMC_ACTION_ACCOUNT_SELECTION_CARD_TAP = "accountSelectionCardTap"
  const val CCI_TX_VMC_ACTION_ACCOUNT_SELECTION_SWIPE_LEFT = "accountSelectionSwipeLeft"
  const val CCI_TX_VMC_ACTION_ACCOUNT_SELECTION_SWIPE_RIGHT = "accountSelectionSwipeRight"
  const val CCI_TX_VMC_ACTION_AMOUNT_TEXTFIELD_TAP = "amountTextFieldTap"
  const val CCI_TX_VMC_ACTION_LIMIT_TEXTFIELD_TAP = "limitTextFieldTap"
  const val CCI_TX_VMC_ACTION_QUANTITY_TEXTFIELD_TAP = "quantityTextFieldTap"
  const val CCI_TX_VMC_ACTION_SEUI_TEXTFIELD_TAP = "seuiTextFieldTap"
  const val CCI_TX_VMC_ACTION_STOCKMARKET_SELECTION_CARD_TAP = "stockMarketSelectionCardTap"
  const val CCI_TX_VMC_ACTION_STOCKMARKET_SELECTION_SWIPE_LEFT = "stockMarketSelectionSwipeLeft"
  const val CCI_TX_VMC_ACTION_STOCKMARKET_SELECTION_SWIPE_RIGHT = "stockMarketSelectionSwipeRight"
  /**
   * Each validity control, the date text field and the day, month and other buttons, has its own
   * value.
   */
  const val CCI_TX_VMC_ACTION_VALIDITY_DATE_TEXTFIELD_TAP = "validityDateTextFieldTap"
  const val CCI_TX_VMC_ACTION_VALIDITY_DAY_BUTTON_TAP = "validityDayButtonTap"
  const val CCI_TX_VMC_ACTION_ORDERTYPE_SELECTION_BUTTON_TAP = "orderTypeSelectionButtonTap"
  const val CCI_TX_VMC_ACTION_VALIDITY_MONTH_BUTTON_TAP = "validityMonthButtonTap"
  const val CCI_TX_VMC_ACTION_VALIDITY_OTHER_BUTTON_TAP = "validityOtherButtonTap"
  const val CCI_TX_VMC_ACTION_ORDER_PREVIEW_CHANGER_BUTTON_PRESS = "changerButtonPress"
  /**
   * The preview close value and the confirmation order-book, portfolio and snapshot values repeat
   * strings already defined in the group above (closeButtonPress, orderBookButtonPress,
   * portfolioButtonPress, snapshotButtonPress). Events built from either constant are therefore
   * identical.
   */
  const val CCI_TX_VMC_ACTION_ORDER_PREVIEW_CLOSE_BUTTON_PRESS = "closeButtonPress"
  const val CCI_TX_VMC_ACTION_ORDER_PREVIEW_VALIDER_BUTTON_PRESS = "validerButtonPress"
  const val CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_ORDER_BOOK_BUTTON_PRESS = "orderBookButtonPress"
  const val CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_PORTFOLIO_BUTTON_PRESS = "portfolioButtonPress"
  const val CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_SNAPSHOT_BUTTON_PRESS = "snapshotButtonPress"
  /**
   * The fund variants reference the standard constants instead of repeating their text, so editing
   * a standard value changes the matching fund value too. A const val may reference another const
   * val because both are compile-time constants.
   */
  const val CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_FUND_ORDER_BOOK_BUTTON_PRESS =
    CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_ORDER_BOOK_BUTTON_PRESS
  const val CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_FUND_PORTFOLIO_BUTTON_PRESS =
    CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_PORTFOLIO_BUTTON_PRESS
  const val CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_FUND_SNAPSHOT_BUTTON_PRESS =
    CCI_TX_VMC_ACTION_ORDER_CONFIRMATION_SNAPSHOT_BUTTON_PRESS
}
