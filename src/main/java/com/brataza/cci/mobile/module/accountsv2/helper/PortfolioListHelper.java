/*
 * Turns portfolio business models into display-ready view models for the portfolio list.
 * getPortfolioListData walks the positions and skips null entries. For each one it builds strings
 * for quantity, prices, valuation, profit and loss, ISIN and one extra column, putting a
 * not-available text read in the constructor in place of missing values. A quantity unit of PER
 * switches the quantity to a formatted amount with currency and the price suffix to a percent
 * sign. The extra column's field is chosen through the CUSTOM entry of a field-reference map and
 * read with the static getMappingValue, which turns a chosen field of a PortfolioBM into text.
 */
package com.brataza.cci.mobile.module.accountsv2.helper;

import android.content.Context;
import android.content.res.Resources;

import com.brataza.cci.mobile.module.accountsv2.utils.AccountsUtils;
import com.brataza.cci.mobile.module.accountsv2.viewmodel.PortfolioListVM;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionOrderStatus;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioBM;
import com.brataza.cci.tx.service.enums.PortfolioListResponseFieldId;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.PortfolioListViewToServiceFieldReference;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;

public class PortfolioListHelper {

    /**
     * Application context taken in the constructor; used to resolve currency symbols and the
     * not-available text.
     */
    public Context context;
    /**
     * Quantity unit, compared ignoring case, that makes a position show its quantity as an amount
     * and its prices with a percent sign.
     */
    public static final String PER = "PER";
    public static final String TEXT_SEPERATOR = " ";
    public static final String PERCENTAGE_SYMBOL = "%";
    /**
     * Holds the list last passed to getPortfolioListData; each call replaces it.
     */
    public List<PortfolioBM> portfolioBMs;
    /**
     * Not-available text that stands in for missing values in the built view models.
     */
    public String na;

    public static final String TAG = "PortfolioListHelper";

    /**
     * Must run before getPortfolioListData, which relies on context and na being set here; calling
     * getResources requires ApplicationContextHolder to already hold a non-null application
     * context.
     */
    public PortfolioListHelper() {

        context = ApplicationContextHolder.getInstance().getApplicationContext();

        final Resources resources = context.getResources();
        na = resources.getString(R.string.CCITx_cci_nc);
    }

    /**
     * Returns one field of a position as text, for callers that pick the field at run time. Text
     * fields come back as their getter returns them, null included. Numeric fields return null
     * when unset rather than going through String.valueOf, which would turn a null object into the
     * text "null"; a set value gives its String.valueOf form, e.g. a BigDecimal average price of
     * 12.50 gives "12.50". The switch throws NullPointerException if fieldId is null.
     */
    public static String getMappingValue(PortfolioListResponseFieldId fieldId, PortfolioBM portfolioBM) {

        // Kept only when fieldId matches none of the cases below, so such an id yields the empty
        // string.
        String mappingValue = "";
        switch (fieldId) {

            case SECURITY_CODE:
                mappingValue = portfolioBM.getSecurityCode();
                break;
            case SECURITY_NAME:
                mappingValue = portfolioBM.getSecurityName();
                break;
            case PORTFOLIO_ACTIONS:
                mappingValue = portfolioBM.getPortfolioActions();
                break;
            case MARKET_PLACE:
                mappingValue = portfolioBM.getMarketPlace();
                break;
            case INTERNAL_STOCKEXCHANGE_ID:
                mappingValue = portfolioBM.getInternalStockexchangeId();
                break;
            case MARKET_PLACE_ID:
                mappingValue = portfolioBM.getMarketPlaceId();
                break;
            case CATEGORY:
                mappingValue = portfolioBM.getCategory();
                break;
            case SECURITY_CLASS:
                mappingValue = portfolioBM.getSecurityClass();
                break;
            case CURRENCY:
                mappingValue = portfolioBM.getCurrency();
                break;
            case EXCHANGE_RATE:
                if (null == portfolioBM.getExchangeRate()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getExchangeRate());
                break;
            case EXCHANGE_RATE_CURRENCY:
                mappingValue = portfolioBM.getExchangeRateCurrency();
                break;
            case DEPOSIT_COMPANY:
                mappingValue = portfolioBM.getDepositCompany();
                break;
            case QUANTITY_OWNED:
                if (null == portfolioBM.getQuantityOwned()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getQuantityOwned());
                break;
            case AVERAGE_PRICE:
                if (null == portfolioBM.getAveragePrice()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getAveragePrice());
                break;
            case REAL_AMOUNT_INVESTED:
                if (null == portfolioBM.getRealAmountInvested()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getRealAmountInvested());
                break;
            case CURRENT_QUOTE:
                if (null == portfolioBM.getCurrentQuote()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getCurrentQuote());
                break;
            case VALORIZATION_VALUATION:
                if (null == portfolioBM.getValorizationValuation()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getValorizationValuation());
                break;
            case ACCURED_INTEREST:
                if (null == portfolioBM.getAccuredInterest()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getAccuredInterest());
                break;
            case PROFIT_LOSS_PERCENTAGE:
                if (null == portfolioBM.getProfitLossPercentage()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getProfitLossPercentage());
                break;
            case PROFIT_LOSS_VALORISATION:
                if (null == portfolioBM.getProfitLossValorisation()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getProfitLossValorisation());
                break;
            case DEPOSIT_COMPANY_LABEL:
                mappingValue = portfolioBM.getDepositCompanyLabel();
                break;
            case DIVISOR:
                if (null == portfolioBM.getDivisor()) {
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getDivisor());
                break;
            case CATEGORY_LABEL:
                mappingValue = portfolioBM.getCategoryLabel();
                break;
            case CURRENCY_LABEL:
                mappingValue = portfolioBM.getCurrencyLabel();
                break;
            case FISCAL_URL:
                mappingValue = portfolioBM.getFiscalURL();
                break;
            case INTERNAL_ISIN:
                mappingValue = portfolioBM.getInternalISIN();
                break;
            // Unlike the numeric cases there is no null check; the flag is returned as its
            // String.valueOf text.
            case IPO_SWITCH_ISIN:
                mappingValue = String.valueOf(portfolioBM.isIpoSwitchISIN());
                break;
            case OWNED_QUANTITY_UNIT:
                mappingValue = portfolioBM.getOwnedQuantityUnit();
                break;
            case QUANTITY_AMOUNT:
                if(null == portfolioBM.getQuantityAmount()){
                    return null;
                }
                mappingValue = String.valueOf(portfolioBM.getQuantityAmount());
                break;

        }

        return mappingValue;
    }

    /**
     * Builds one view model per non-null position, in input order; the list itself must not be
     * null, since the for-each loop throws on it. Missing values become na, so name, quantity,
     * prices, profit and loss, additional column and ISIN are never null in the result.
     */
    public List<PortfolioListVM> getPortfolioListData(final List<PortfolioBM> portfolioBMs) {

        this.portfolioBMs = portfolioBMs;

        List<PortfolioListVM> portfolioListVMs = new ArrayList<>();

        for (final PortfolioBM portfolioBM : portfolioBMs) {

            // Null entries are logged and dropped, so the result can be shorter than the input.
            if (null == portfolioBM) {

                Logger.i(TAG,"Item in portfolio list is null");
                continue;
            }

            final PortfolioListVM portfolioListVM = new PortfolioListVM();

            String currencyOrSymbol = AccountsUtils.getCurrencyOrSymbol(portfolioBM.getCurrency(), context);
            String ownedQuanityUnit = portfolioBM.getOwnedQuantityUnit();
            BigDecimal ownedQuantityAmount = portfolioBM.getQuantityAmount();
            BigDecimal ownedQuantity = portfolioBM.getQuantityOwned();

            // Default quantity is the owned count passed through removeTrailingZeros; the PER
            // branch below may replace it.
            String quantityValue = null == ownedQuantity ? na : AccountsUtils.removeTrailingZeros(ownedQuantity);
            boolean isOwnedQuantityUnitPER = false;

            // For a PER unit the quantity becomes the quantity amount formatted as a quote,
            // followed by a space and the currency, and the flag switches the price suffix below
            // to a percent sign.
            if (ownedQuanityUnit != null) {

                if (ownedQuanityUnit.equalsIgnoreCase(PER)) {
                    quantityValue = null == ownedQuantityAmount ? na : AccountsUtils.getFormattedQuoteValue(ownedQuantityAmount) + TEXT_SEPERATOR + currencyOrSymbol;
                    isOwnedQuantityUnitPER = true;
                }
            }

            BigDecimal valorizationValuationBigDecimal = portfolioBM.getValorizationValuation();
            String valorisation = null == valorizationValuationBigDecimal ? na : AccountsUtils.getFormattedAmountValue(valorizationValuationBigDecimal);
            // ServiceHelper.concat receives the currency whether or not the value is na.
            valorisation = ServiceHelper.concat(valorisation, TEXT_SEPERATOR, currencyOrSymbol);

            // Worked case: a unit of "per" set the flag, so buying and current prices are suffixed
            // with %; any other or missing unit uses the currency or symbol instead.
            String averagePriceForSale = isOwnedQuantityUnitPER ? PERCENTAGE_SYMBOL : currencyOrSymbol;

            BigDecimal averagePriceBigDecimal = portfolioBM.getAveragePrice();
            String buyingPrice = null == averagePriceBigDecimal ? na : AccountsUtils.getFormattedQuoteValue(portfolioBM.getAveragePrice());
            buyingPrice = ServiceHelper.concat(buyingPrice, TEXT_SEPERATOR, averagePriceForSale);

            BigDecimal currentQuoteBigDecimal = portfolioBM.getCurrentQuote();
            String currentQuoteValue = null == currentQuoteBigDecimal ? na : AccountsUtils.getFormattedQuoteValue(portfolioBM.getCurrentQuote());
            currentQuoteValue = ServiceHelper.concat(currentQuoteValue, TEXT_SEPERATOR, averagePriceForSale);

            // The profit and loss amount and percentage get no unit suffix here, unlike valuation
            // and prices.
            BigDecimal profitLossValorisationBigDecimal = portfolioBM.getProfitLossValorisation();
            String profitLossValorisationValue = null == profitLossValorisationBigDecimal ? na : AccountsUtils.getFormattedAmountValue(profitLossValorisationBigDecimal);

            BigDecimal profitLossPercentageBigDecimal = portfolioBM.getProfitLossPercentage();
            String profitLossPercentageValue = null == profitLossPercentageBigDecimal ? na : AccountsUtils.getFormattedAmountValue(profitLossPercentageBigDecimal);

            String securityName = portfolioBM.getSecurityName();
            final String name = null == securityName ? na : securityName;

            // The extra column's field id comes from the CUSTOM entry of the shared reference map,
            // so whichever field that entry names is what this column shows.
            String additionalcolumnValue = getMappingValue(PortfolioListViewToServiceFieldReference.hashMap.get("CUSTOM"), portfolioBM);

            // A null from getMappingValue becomes na, but an empty string from an unmatched field
            // id is kept as it is.
            String additionalColumnName = null == additionalcolumnValue ? na : additionalcolumnValue;

            // The security code fills the ISIN column, with na when missing.
            String ISIN = portfolioBM.getSecurityCode();
            ISIN = null==ISIN ? na : ISIN;

            String mifidAlert = portfolioBM.getMifidAlertType();
            String protectionOrderStatus =portfolioBM.getProtectionOrderStatus();

            // Raw alert and protection status texts are converted through each type's value method
            // before being set.
            PortfolioListVM.MifidAlertType mifidAlertType = PortfolioListVM.MifidAlertType.value(mifidAlert);

            ProtectionOrderStatus protectionOrderStatusObj = ProtectionOrderStatus.value(protectionOrderStatus);

            String aleternateisin = portfolioBM.getAlternateSecurityCode();

            portfolioListVM.setName(name);
            portfolioListVM.setAdditionalColumn(additionalColumnName);
            portfolioListVM.setQuantity(quantityValue);
            portfolioListVM.setAvgBuyingPrice(buyingPrice);
            portfolioListVM.setProfitLoss(profitLossValorisationValue);
            portfolioListVM.setProfitLossPer(profitLossPercentageValue);
            portfolioListVM.setValorisation(valorisation);
            portfolioListVM.setCurrentPrice(currentQuoteValue);
            portfolioListVM.setCurrencySymbol(currencyOrSymbol);
            portfolioListVM.setIsin(ISIN);
            // Internal ISIN, IPO switch flag and alternate security code are passed through with
            // no na fallback.
            portfolioListVM.setInternalIsin(portfolioBM.getInternalISIN());
            portfolioListVM.setIpoSwitchISIN(portfolioBM.isIpoSwitchISIN());
            portfolioListVM.setMifidAlertType(mifidAlertType);
            portfolioListVM.setProtectionOrderStatus(protectionOrderStatusObj);
            portfolioListVM.setAlternateSecurityCode(aleternateisin);

            portfolioListVMs.add(portfolioListVM);
        }

        return portfolioListVMs;
    }

}
