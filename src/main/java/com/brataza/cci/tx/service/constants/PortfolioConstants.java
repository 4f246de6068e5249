/*
 * Holds string keys for portfolio data fields, each equal to its own name, plus the dialog tag and
 * sort directions used when sorting the portfolio screen.
 */
package com.brataza.cci.tx.service.constants;

public class PortfolioConstants {
    public static final String SECURITY_CODE = "SECURITY_CODE";
    public static final String SECURITY_NAME = "SECURITY_NAME";
    public static final String QUANTITY_AMOUNT = "QUANTITY_AMOUNT";
    /**
     * Same value as TxConstants.Params.ORDERMASK_EXCHANGE_RATE, so both name the same entry in any
     * shared map.
     */
    public static final String EXCHANGE_RATE = "EXCHANGE_RATE";
    /**
     * final static and static final mean the same; the mixed order in this class has no effect.
     */
    public final static String DIVISOR = "DIVISOR";
    public static final String CURRENCY = "CURRENCY";
    public static final String PROFIT_LOSS = "PROFIT_LOSS";
    public static final String PROFIT_LOSS_PERCENTAGE = "PROFIT_LOSS_PERCENTAGE";
    public static final String PROFIT_LOSS_VALORISATION = "PROFIT_LOSS_VALORISATION";

    /**
     * Same value as TxConstants.Params.ORDERMASK_EXCHANGE_RATE_CURRENCY, so both refer to one
     * entry.
     */
    public static final String EXCHANGE_RATE_CURRENCY = "EXCHANGE_RATE_CURRENCY";
    public static final String INTERNAL_ISIN = "INTERNAL_ISIN";
    public static final String VALORIZATION_VALUATION = "VALORIZATION_VALUATION";
    public static final String CURRENCY_LABEL = "CURRENCY_LABEL";
    public final static String OWNED_QUANTITY_UNIT = "OWNED_QUANTITY_UNIT";
    public final static String MARKET_PLACE = "MARKET_PLACE";
    public final static String MARKET_PLACE_ID = "MARKET_PLACE_ID";
    public static final String ACCURED_INTEREST = "ACCURED_INTEREST";
    public final static String QUANTITY = "QUANTITY";
    public final static String CATEGORY = "CATEGORY";
    public final static String CATEGORY_LABEL = "CATEGORY_LABEL";
    public final static String DEPOSIT_COMPANY = "DEPOSIT_COMPANY";
    public final static String DEPOSIT_COMPANY_LABEL = "DEPOSIT_COMPANY_LABEL";
    public final static String IPO_SWITCH_ISIN = "IPO_SWITCH_ISIN";
    public final static String INTERNAL_STOCKEXCHANGE_ID = "INTERNAL_STOCKEXCHANGE_ID";
    public final static String CUSTOM = "CUSTOM";
    public static final String PORTFOLIO_ACTIONS = "PORTFOLIO_ACTIONS";
    public final static String FISCAL_URL = "FISCAL_URL";
    public static final String QUANTITY_OWNED = "QUANTITY_OWNED";
    public static final String CURRENT_PRICE = "CURRENT_PRICE";
    public static final String CURRENT_QUOTE = "CURRENT_QUOTE";
    public static final String REAL_AMOUNT_INVESTED = "REAL_AMOUNT_INVESTED";
    /**
     * Distinct from PROFIT_LOSS_PERCENTAGE: the values differ, so a value stored under one is not
     * found under the other.
     */
    public static final String PROFIT_LOSS_PER = "PROFIT_LOSS_PER";
    public static final String AVG_BUYING_PRICE = "AVG_BUYING_PRICE";
    public static final String VALORISATION = "VALORISATION";
    /**
     * AVERAGE_PRICE and AVG_BUYING_PRICE likewise hold different strings and are separate keys.
     */
    public final static String AVERAGE_PRICE = "AVERAGE_PRICE";
    public static final String NAME = "NAME";
    public static final String SECURITY_CLASS =  "SECURITY_CLASS";

    // Sorting of the Portfolio screen
    public static final String SORTING_DIALOG_TAG = "PortfolioSortDialogFragment";
    /**
     * Sort directions are lowercase, unlike the field keys above, so comparisons must use the
     * exact case.
     */
    public static final String TAG_DESC = "desc";
    public static final String TAG_ASC = "asc";

}
