/*
 * Orders PortfolioBM rows by one numeric field chosen through menuId: current quote, valuation,
 * profit/loss amount or profit/loss percentage. Missing values count as zero, and the result
 * follows BigDecimal.compareTo, which gives ascending order. menuId must be set before the
 * comparator is used.
 */
package com.brataza.cci.mobile.module.accountsv2.utils;

import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioBM;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;

/**
 * Portfolio comparator
 */
public class PortfolioComparator implements Comparator<PortfolioBM> {

    public String menuId;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    @Override
    public int compare(PortfolioBM p1, PortfolioBM p2) {
        int compareValue = 0;
        // Zero is substituted for null fields. For example, a row with no quote compared with one
        // quoted at 2.5 is compared as 0 against 2.5, which gives a negative result. compareTo
        // ignores scale, so 2.0 and 2.00 compare as equal.
        BigDecimal bd1 = new BigDecimal(BigInteger.ZERO);
        BigDecimal bd2 = new BigDecimal(BigInteger.ZERO);

        // A null menuId makes this String switch throw NullPointerException. An unrecognised id
        // leaves compareValue at 0, so every pair compares equal and a stable sort keeps the input
        // order.
        switch (menuId) {
            case "CURRENT_PRICE":
                compareValue = (null != p1.getCurrentQuote() ? p1.getCurrentQuote() : bd1).compareTo(null != p2.getCurrentQuote() ? p2.getCurrentQuote() : bd2);
                break;
            case "VALORISATION":
                compareValue = (null != p1.getValorizationValuation() ? p1.getValorizationValuation() : bd1).compareTo(null != p2.getValorizationValuation() ? p2.getValorizationValuation() : bd2);
                break;
            case "PROFIT_LOSS":
                compareValue = (null != p1.getProfitLossValorisation() ? p1.getProfitLossValorisation() : bd1).compareTo(null != p2.getProfitLossValorisation() ? p2.getProfitLossValorisation() : bd2);
                break;
            case "PROFIT_LOSS_PER":
                compareValue = (null != p1.getProfitLossPercentage() ? p1.getProfitLossPercentage() : bd1).compareTo(null != p2.getProfitLossPercentage() ? p2.getProfitLossPercentage() : bd2);
            default:
                break;
        }
        return compareValue;
    }
}
