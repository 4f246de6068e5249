/*
 * Describes one position held in a portfolio as a mutable bean. It carries security
 * identification, market and category codes with their labels, currency and exchange rate, owned
 * quantity, prices, valuation, interest and profit-or-loss figures, and a list of
 * PortfolioCorporateActionsBM entries. All thirty-four fields are public, and each has a getter
 * and setter that only read or assign it, so no setter validates, rounds or copies its argument.
 * No field is computed from another: valuation, quantities and profit-or-loss values are stored
 * independently, so keeping them consistent is left to whatever fills the object. toString renders
 * every field in declaration order.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Does not override equals or hashCode, so positions compare by identity, and two objects for the
 * same security code are distinct keys in a HashMap or HashSet.
 */
public class PortfolioBM {

    /**
     * A mutable java.util.Date kept by reference. setPerfDate stores the caller's object and
     * getPerfDate hands it back, so calling setTime on either changes this position's date. Unlike
     * positionDate in AccountDetailsBM, which is a String, this is a real date value.
     */
    public Date perfDate;
    public String securityCode;
    public String securityName;
    public String portfolioActions;
    /**
     * The JavaBean property name derived from getCoorporateActions is coorporateActions, so
     * renaming the field or its accessors changes that name. The list is held by reference and
     * stays null until set.
     */
    public List<PortfolioCorporateActionsBM> coorporateActions;
    public String marketPlace;
    public String internalStockexchangeId;
    public String marketPlaceId;
    public String category;
    public String securityClass;
    public String currency;

    /**
     * Exact decimal paired with exchangeRateCurrency; nothing in this class converts any amount
     * with it.
     */
    public BigDecimal exchangeRate;
    public String exchangeRateCurrency;

    public String depositCompany;
    /**
     * quantityOwned and quantityAmount are separate BigDecimal fields, and ownedQuantityUnit is a
     * String; none of them is derived from the others.
     */
    public BigDecimal quantityOwned;
    /**
     * Price and amount fields are exact BigDecimal values whose scale is kept: 10.50 and 10.5 are
     * equal by compareTo but not by BigDecimal.equals, and they print differently in toString.
     */
    public BigDecimal averagePrice;
    public BigDecimal realAmountInvested;
    public BigDecimal currentQuote;
    public BigDecimal valorizationValuation;
    public BigDecimal accuredInterest;
    /**
     * Held independently of profitLossValorisation; no code here computes either value from
     * averagePrice and currentQuote.
     */
    public BigDecimal profitLossPercentage;
    public BigDecimal profitLossValorisation;
    public String depositCompanyLabel;
    /**
     * Stored as given; nothing in this class divides by it, so a zero or null value raises no
     * error here.
     */
    public BigDecimal divisor;
    public String categoryLabel;
    public String currencyLabel;
    /**
     * A plain String that is not parsed or checked as a URL here.
     */
    public String fiscalURL;
    public String internalISIN;
    /**
     * A primitive boolean, so it defaults to false, and an unset flag reads the same as an
     * explicit false.
     */
    public boolean ipoSwitchISIN;
    public String ownedQuantityUnit;
    public BigDecimal quantityAmount;
    public String mifidAlertType;
    public String protectionOrderStatus;
    public String alternateSecurityCode;


    /**
     * Leaves all references null, including perfDate and the corporate actions list, and leaves
     * ipoSwitchISIN false, so a caller reading the list must allow for null.
     */
    public PortfolioBM() {
    }

    public BigDecimal getAccuredInterest() {
        return this.accuredInterest;
    }

    public String getAlternateSecurityCode() {
        return this.alternateSecurityCode;
    }

    public BigDecimal getAveragePrice() {
        return this.averagePrice;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCategoryLabel() {
        return this.categoryLabel;
    }

    public List<PortfolioCorporateActionsBM> getCoorporateActions() {
        return this.coorporateActions;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencyLabel() {
        return this.currencyLabel;
    }

    public BigDecimal getCurrentQuote() {
        return this.currentQuote;
    }

    public String getDepositCompany() {
        return this.depositCompany;
    }

    public String getDepositCompanyLabel() {
        return this.depositCompanyLabel;
    }

    public BigDecimal getDivisor() {
        return this.divisor;
    }

    public BigDecimal getExchangeRate() {
        return this.exchangeRate;
    }

    public String getExchangeRateCurrency() {
        return this.exchangeRateCurrency;
    }

    public String getFiscalURL() {
        return this.fiscalURL;
    }

    public String getInternalISIN() {
        return this.internalISIN;
    }

    public String getInternalStockexchangeId() {
        return this.internalStockexchangeId;
    }

    public String getMarketPlace() {
        return this.marketPlace;
    }

    public String getMarketPlaceId() {
        return this.marketPlaceId;
    }

    public String getMifidAlertType() {
        return this.mifidAlertType;
    }

    public String getOwnedQuantityUnit() {
        return this.ownedQuantityUnit;
    }

    public Date getPerfDate() {
        return this.perfDate;
    }

    public String getPortfolioActions() {
        return this.portfolioActions;
    }

    public BigDecimal getProfitLossPercentage() {
        return this.profitLossPercentage;
    }

    public BigDecimal getProfitLossValorisation() {
        return this.profitLossValorisation;
    }

    public String getProtectionOrderStatus() {
        return this.protectionOrderStatus;
    }

    public BigDecimal getQuantityAmount() {
        return this.quantityAmount;
    }

    public BigDecimal getQuantityOwned() {
        return this.quantityOwned;
    }

    public BigDecimal getRealAmountInvested() {
        return this.realAmountInvested;
    }

    public String getSecurityClass() {
        return this.securityClass;
    }

    public String getSecurityCode() {
        return this.securityCode;
    }

    public String getSecurityName() {
        return this.securityName;
    }

    public BigDecimal getValorizationValuation() {
        return this.valorizationValuation;
    }

    public boolean isIpoSwitchISIN() {
        return this.ipoSwitchISIN;
    }

    public void setAccuredInterest(BigDecimal accuredInterest) {
        this.accuredInterest = accuredInterest;
    }

    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    public void setAveragePrice(BigDecimal averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public void setCoorporateActions(List<PortfolioCorporateActionsBM> coorporateActions) {
        this.coorporateActions = coorporateActions;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    public void setCurrentQuote(BigDecimal currentQuote) {
        this.currentQuote = currentQuote;
    }

    public void setDepositCompany(String depositCompany) {
        this.depositCompany = depositCompany;
    }

    public void setDepositCompanyLabel(String depositCompanyLabel) {
        this.depositCompanyLabel = depositCompanyLabel;
    }

    public void setDivisor(BigDecimal divisor) {
        this.divisor = divisor;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setExchangeRateCurrency(String exchangeRateCurrency) {
        this.exchangeRateCurrency = exchangeRateCurrency;
    }

    public void setFiscalURL(String fiscalURL) {
        this.fiscalURL = fiscalURL;
    }

    public void setInternalISIN(String internalISIN) {
        this.internalISIN = internalISIN;
    }

    public void setInternalStockexchangeId(String internalStockexchangeId) {
        this.internalStockexchangeId = internalStockexchangeId;
    }

    public void setIpoSwitchISIN(boolean ipoSwitchISIN) {
        this.ipoSwitchISIN = ipoSwitchISIN;
    }

    public void setMarketPlace(String marketPlace) {
        this.marketPlace = marketPlace;
    }

    public void setMarketPlaceId(String marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }

    public void setMifidAlertType(String mifidAlertType) {
        this.mifidAlertType = mifidAlertType;
    }

    public void setOwnedQuantityUnit(String ownedQuantityUnit) {
        this.ownedQuantityUnit = ownedQuantityUnit;
    }

    public void setPerfDate(Date perfDate) {
        this.perfDate = perfDate;
    }

    public void setPortfolioActions(String portfolioActions) {
        this.portfolioActions = portfolioActions;
    }

    public void setProfitLossPercentage(BigDecimal profitLossPercentage) {
        this.profitLossPercentage = profitLossPercentage;
    }

    public void setProfitLossValorisation(BigDecimal profitLossValorisation) {
        this.profitLossValorisation = profitLossValorisation;
    }

    public void setProtectionOrderStatus(String protectionOrderStatus) {
        this.protectionOrderStatus = protectionOrderStatus;
    }

    public void setQuantityAmount(BigDecimal quantityAmount) {
        this.quantityAmount = quantityAmount;
    }

    public void setQuantityOwned(BigDecimal quantityOwned) {
        this.quantityOwned = quantityOwned;
    }

    public void setRealAmountInvested(BigDecimal realAmountInvested) {
        this.realAmountInvested = realAmountInvested;
    }

    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public void setValorizationValuation(BigDecimal valorizationValuation) {
        this.valorizationValuation = valorizationValuation;
    }

    /**
     * Concatenation prints null fields as null, and perfDate and the String fields are wrapped in
     * single quotes, so a null shows as 'null'. perfDate prints through Date.toString, which
     * formats in the JVM's default time zone, so the same instant prints differently on machines
     * set to different zones. The corporate actions list prints through List.toString and each
     * element's own toString.
     */
    @Override
    public java.lang.String toString() {
        return "PortfolioBM{" +
                "perfDate='" + this.perfDate + '\'' +
                ", securityCode='" + this.securityCode + '\'' +
                ", securityName='" + this.securityName + '\'' +
                ", portfolioActions='" + this.portfolioActions + '\'' +
                ", coorporateActions=" + this.coorporateActions +
                ", marketPlace='" + this.marketPlace + '\'' +
                ", internalStockexchangeId='" + this.internalStockexchangeId + '\'' +
                ", marketPlaceId='" + this.marketPlaceId + '\'' +
                ", category='" + this.category + '\'' +
                ", securityClass='" + this.securityClass + '\'' +
                ", currency='" + this.currency + '\'' +
                ", exchangeRate=" + this.exchangeRate +
                ", exchangeRateCurrency='" + this.exchangeRateCurrency + '\'' +
                ", depositCompany='" + this.depositCompany + '\'' +
                ", quantityOwned=" + this.quantityOwned +
                ", averagePrice=" + this.averagePrice +
                ", realAmountInvested=" + this.realAmountInvested +
                ", currentQuote=" + this.currentQuote +
                ", valorizationValuation=" + this.valorizationValuation +
                ", accuredInterest=" + this.accuredInterest +
                ", profitLossPercentage=" + this.profitLossPercentage +
                ", profitLossValorisation=" + this.profitLossValorisation +
                ", depositCompanyLabel='" + this.depositCompanyLabel + '\'' +
                ", divisor=" + this.divisor +
                ", categoryLabel='" + this.categoryLabel + '\'' +
                ", currencyLabel='" + this.currencyLabel + '\'' +
                ", fiscalURL='" + this.fiscalURL + '\'' +
                ", internalISIN='" + this.internalISIN + '\'' +
                ", ipoSwitchISIN=" + this.ipoSwitchISIN +
                ", ownedQuantityUnit='" + this.ownedQuantityUnit + '\'' +
                ", quantityAmount=" + this.quantityAmount +
                ", mifidAlertType='" + this.mifidAlertType + '\'' +
                ", protectionOrderStatus='" + this.protectionOrderStatus + '\'' +
                ", alternateSecurityCode='" + this.alternateSecurityCode + '\'' +
                '}';
    }
}
