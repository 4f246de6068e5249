/*
 * Ties each portfolio list field constant to a fixed text label, given in its constructor and read
 * through getLabel or the public strLabel field.
 */
package com.brataza.cci.tx.service.enums;

/**
 * @description Fields of a portfolio list response entry.
 */
public enum PortfolioListResponseFieldId {

    /**
     * Labels are written out by hand, not derived from the names: SECURITY_CODE gives
     * "securityCode", but FISCAL_URL gives "fiscalURL" and INTERNAL_ISIN gives "internalISIN", so
     * lookups by label must use these exact strings.
     */
    SECURITY_CODE("securityCode"),
    SECURITY_NAME("securityName"),
    PORTFOLIO_ACTIONS("portfolioActions"),
    MARKET_PLACE("marketPlace"),
    INTERNAL_STOCKEXCHANGE_ID("internalStockexchangeId"),
    MARKET_PLACE_ID("marketPlaceId"),
    CATEGORY("category"),
    SECURITY_CLASS("securityClass"),
    CURRENCY("currency"),
    EXCHANGE_RATE("exchangeRate"),
    EXCHANGE_RATE_CURRENCY("exchangeRateCurrency"),
    DEPOSIT_COMPANY("depositCompany"),
    QUANTITY_OWNED("quantityOwned"),
    AVERAGE_PRICE("averagePrice"),
    REAL_AMOUNT_INVESTED("realAmountInvested"),
    CURRENT_QUOTE("currentQuote"),
    VALORIZATION_VALUATION("valorizationValuation"),
    ACCURED_INTEREST("accuredInterest"),
    PROFIT_LOSS_PERCENTAGE("profitLossPercentage"),
    PROFIT_LOSS_VALORISATION("profitLossValorisation"),
    DEPOSIT_COMPANY_LABEL("depositCompanyLabel"),
    DIVISOR("divisor"),
    CATEGORY_LABEL("categoryLabel"),
    CURRENCY_LABEL("currencyLabel"),
    FISCAL_URL("fiscalURL"),
    INTERNAL_ISIN("internalISIN"),
    IPO_SWITCH_ISIN("ipoSwitchISIN"),
    OWNED_QUANTITY_UNIT("ownedQuantityUnit"),
    QUANTITY_AMOUNT("quantityAmount");
    /**
     * This field is public and final, so it holds the same value getLabel returns and cannot be
     * reassigned.
     */
    public final String strLabel;

    PortfolioListResponseFieldId(String fieldLabel) {
        this.strLabel = fieldLabel;
    }

    /**
     * @return label from enum
     */
    public String getLabel() {
        return strLabel;
    }
}
