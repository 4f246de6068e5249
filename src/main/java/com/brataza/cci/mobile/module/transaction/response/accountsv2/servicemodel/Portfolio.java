/*
 * Gson-mapped record for one portfolio line. It holds the security's codes and name, market place
 * identifiers, category and class, currency and exchange rate, deposit company, quantities, prices
 * and valuations, profit and loss figures, a list of PortfolioCoorporateActions links and several
 * status strings. Each @SerializedName ties a field to its JSON key, and all fields are public
 * with getters only, so Gson or direct writes set them. Amounts are BigDecimal and the one flag is
 * a primitive boolean, so a missing amount is null but a missing flag reads false. No method
 * computes anything; each getter returns its field as stored.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Portfolio {

    @SerializedName("securityCode")
    public String securityCode;

    @SerializedName("securityName")
    public String securityName;

    /**
     * portfolioActions is a single String, while coorporateActions below is a list of url and
     * label objects; the two are filled independently.
     */
    @SerializedName("portfolioActions")
    public String portfolioActions;

    /**
     * The annotation must keep this exact key spelling for Gson to fill the list. A missing key
     * leaves the field null rather than an empty list.
     */
    @SerializedName("coorporateActions")
    public List<PortfolioCoorporateActions> coorporateActions;

    @SerializedName("marketPlace")
    public String marketPlace;

    @SerializedName("internalStockexchangeId")
    public String internalStockexchangeId;

    @SerializedName("marketPlaceId")
    public String marketPlaceId;

    /**
     * category and depositCompany have companion categoryLabel and depositCompanyLabel fields
     * further down, each filled separately from its own JSON key; nothing in the class derives one
     * from the other.
     */
    @SerializedName("category")
    public String category;

    @SerializedName("securityClass")
    public String securityClass;

    @SerializedName("currency")
    public String currency;

    /**
     * The rate arrives as its own BigDecimal with exchangeRateCurrency beside it; no amount in
     * this class is converted with it.
     */
    @SerializedName("exchangeRate")
    public BigDecimal exchangeRate;

    @SerializedName("exchangeRateCurrency")
    public String exchangeRateCurrency;

    @SerializedName("depositCompany")
    public String depositCompany;

    /**
     * Each BigDecimal amount keeps the exact digits of its JSON number, so a quantity sent as
     * 10.5000 keeps scale 4 and prints as 10.5000 in toString.
     */
    @SerializedName("quantityOwned")
    public BigDecimal quantityOwned;

    @SerializedName("averagePrice")
    public BigDecimal averagePrice;

    @SerializedName("realAmountInvested")
    public BigDecimal realAmountInvested;

    @SerializedName("currentQuote")
    public BigDecimal currentQuote;

    @SerializedName("valorizationValuation")
    public BigDecimal valorizationValuation;

    @SerializedName("accuredInterest")
    public BigDecimal accuredInterest;

    @SerializedName("profitLossPercentage")
    public BigDecimal profitLossPercentage;

    @SerializedName("profitLossValorisation")
    public BigDecimal profitLossValorisation;

    @SerializedName("depositCompanyLabel")
    public String depositCompanyLabel;

    /**
     * Carried through as received; no method here divides any amount by it.
     */
    @SerializedName("divisor")
    public BigDecimal divisor;

    @SerializedName("categoryLabel")
    public String categoryLabel;

    @SerializedName("currencyLabel")
    public String currencyLabel;

    /**
     * Stored as a plain String; no URL parsing or validation happens here.
     */
    @SerializedName("fiscalURL")
    public String fiscalURL;

    @SerializedName("internalISIN")
    public String internalISIN;

    /**
     * The only primitive field in the class, so a missing key yields false rather than null.
     */
    @SerializedName("ipoSwitchISIN")
    public boolean ipoSwitchISIN;

    @SerializedName("ownedQuantityUnit")
    public String ownedQuantityUnit;

    @SerializedName("quantityAmount")
    public BigDecimal quantityAmount;

    /**
     * The JSON key mifidalertType differs from the field name mifidAlertType in letter case. Gson
     * matches keys exactly, so this annotation is what fills the field.
     */
    @SerializedName("mifidalertType")
    public String mifidAlertType;

    @SerializedName("protectionOrderStatus")
    public String protectionOrderStatus;

    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getPortfolioActions() {
        return portfolioActions;
    }

    public List<PortfolioCoorporateActions> getCoorporateActions() {
        return coorporateActions;
    }

    public String getMarketPlace() {
        return marketPlace;
    }

    public String getInternalStockexchangeId() {
        return internalStockexchangeId;
    }

    public String getMarketPlaceId() {
        return marketPlaceId;
    }

    public String getCategory() {
        return category;
    }

    public String getSecurityClass() {
        return securityClass;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public String getExchangeRateCurrency() {
        return exchangeRateCurrency;
    }

    public String getDepositCompany() {
        return depositCompany;
    }

    public BigDecimal getQuantityOwned() {
        return quantityOwned;
    }

    public BigDecimal getAveragePrice() {
        return averagePrice;
    }

    public BigDecimal getRealAmountInvested() {
        return realAmountInvested;
    }

    public BigDecimal getCurrentQuote() {
        return currentQuote;
    }

    public BigDecimal getValorizationValuation() {
        return valorizationValuation;
    }

    public BigDecimal getAccuredInterest() {
        return accuredInterest;
    }

    public BigDecimal getProfitLossPercentage() {
        return profitLossPercentage;
    }

    public BigDecimal getProfitLossValorisation() {
        return profitLossValorisation;
    }

    public String getDepositCompanyLabel() {
        return depositCompanyLabel;
    }

    public BigDecimal getDivisor() {
        return divisor;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public String getFiscalURL() {
        return fiscalURL;
    }

    public String getInternalISIN() {
        return internalISIN;
    }

    public boolean isIpoSwitchISIN() {
        return ipoSwitchISIN;
    }

    public String getOwnedQuantityUnit() {
        return ownedQuantityUnit;
    }

    public BigDecimal getQuantityAmount() {
        return quantityAmount;
    }

    public String getMifidAlertType() {
        return mifidAlertType;
    }

    public String getProtectionOrderStatus() {
        return protectionOrderStatus;
    }

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    /**
     * Prints all 33 fields in declaration order, with String values in single quotes. The
     * coorporateActions list prints through its own toString, for example
     * [PortfolioCoorporateActions{url='a', label='b'}].
     */
    @Override
    public String toString() {
        return "Portfolio{" +
                "securityCode='" + securityCode + '\'' +
                ", securityName='" + securityName + '\'' +
                ", portfolioActions='" + portfolioActions + '\'' +
                ", coorporateActions=" + coorporateActions +
                ", marketPlace='" + marketPlace + '\'' +
                ", internalStockexchangeId='" + internalStockexchangeId + '\'' +
                ", marketPlaceId='" + marketPlaceId + '\'' +
                ", category='" + category + '\'' +
                ", securityClass='" + securityClass + '\'' +
                ", currency='" + currency + '\'' +
                ", exchangeRate=" + exchangeRate +
                ", exchangeRateCurrency='" + exchangeRateCurrency + '\'' +
                ", depositCompany='" + depositCompany + '\'' +
                ", quantityOwned=" + quantityOwned +
                ", averagePrice=" + averagePrice +
                ", realAmountInvested=" + realAmountInvested +
                ", currentQuote=" + currentQuote +
                ", valorizationValuation=" + valorizationValuation +
                ", accuredInterest=" + accuredInterest +
                ", profitLossPercentage=" + profitLossPercentage +
                ", profitLossValorisation=" + profitLossValorisation +
                ", depositCompanyLabel='" + depositCompanyLabel + '\'' +
                ", divisor=" + divisor +
                ", categoryLabel='" + categoryLabel + '\'' +
                ", currencyLabel='" + currencyLabel + '\'' +
                ", fiscalURL='" + fiscalURL + '\'' +
                ", internalISIN='" + internalISIN + '\'' +
                ", ipoSwitchISIN=" + ipoSwitchISIN +
                ", ownedQuantityUnit='" + ownedQuantityUnit + '\'' +
                ", quantityAmount=" + quantityAmount +
                ", mifidAlertType='" + mifidAlertType + '\'' +
                ", protectionOrderStatus='" + protectionOrderStatus + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                '}';
    }
}
