/*
 * Models one portfolio position as Gson builds it from JSON: text such as security name, code and
 * market, BigDecimal amounts for valuations, quantities, prices and profit or loss, lists of
 * filter labels, and nested lists of PortfolioActions and CoorporateActions. Several Java fields
 * differ from their JSON keys, so the @SerializedName strings, not the field names, decide what
 * gets filled. Some setters write to a differently named field: setRate fills currentQuote,
 * setQuantity fills quantityOwned, setLabel fills securityName and setStkExchangeName fills
 * marketPlace. isFrontView is the one field without a JSON key annotation and is reached through
 * isFrontView() and setFrontView.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.portfolio;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PortFolio {
    @SerializedName("currency")
    public String currency;
    /**
     * Filled from the JSON key categoryLabel, not category, so a response with a plain category
     * key would leave it null.
     */
    @SerializedName("categoryLabel")
    public String category;
    @SerializedName("securityName")
    public String securityName;
    /**
     * BigDecimal keeps decimal amounts exact, so 0.1 plus 0.2 compares equal to 0.3 with
     * compareTo, which double would not guarantee; a missing key leaves null, so arithmetic on
     * these fields needs a null check first.
     */
    @SerializedName("valorizationValuation")
    public BigDecimal valorizationValuation;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("marketPlace")
    public String marketPlace;
    @SerializedName("securityClass")
    public String securityClass;
    /**
     * Read from the key exchangeRate; the field name adds the security prefix, so searching the
     * JSON for securityExchangeRate finds nothing.
     */
    @SerializedName("exchangeRate")
    public BigDecimal securityExchangeRate;
    @SerializedName("divisor")
    public BigDecimal divisor;
    /**
     * The JSON key is spelled accuredInterest and must stay so, while the Java field and its
     * accessors use accruedInterest.
     */
    @SerializedName("accuredInterest")
    public BigDecimal accruedInterest;
    @SerializedName("purchaseValueEuro")
    public BigDecimal purchaseValueEuro;
    @SerializedName("purchaseValue")
    public BigDecimal purchaseValue;
    @SerializedName("securityValorisationEuro")
    public BigDecimal securityValorisationEuro;
    @SerializedName("depositCompanyLabel")
    public String depositCompanyLabel;
    @SerializedName("quantityOwned")
    public BigDecimal quantityOwned;
    @SerializedName("quantityAmount")
    public BigDecimal quantityAmount;
    @SerializedName("ownedQuantityUnit")
    public String ownedQuantityUnit;
    @SerializedName("averagePrice")
    public BigDecimal averagePrice;
    @SerializedName("realAmountInvested")
    public BigDecimal realAmountInvested;
    @SerializedName("currentQuote")
    public BigDecimal currentQuote;
    @SerializedName("profitLossPercentage")
    public BigDecimal profitLossPercentage;
    @SerializedName("profitLossValorisation")
    public BigDecimal profitLossValorisation;
    /**
     * Filter labels arrive as a JSON array of strings whose order Gson keeps; a missing key gives
     * null, not an empty list.
     */
    @SerializedName("categoryFilterLabels")
    public List<String> categoryFilterLabels;
    @SerializedName("internalISIN")
    public String internalISIN;
    /**
     * A primitive boolean, so a response without ipoSwitchISIN gives false rather than null, and
     * isIpoSwitchISIN cannot tell an absent key from false.
     */
    @SerializedName("ipoSwitchISIN")
    public boolean ipoSwitchISIN;
    @SerializedName("depositCompanyFilterLabels")
    public List<String> depositCompanyFilterLabels;
    /**
     * Gson builds each element as a PortfolioActions object; a missing key leaves the list null
     * rather than empty, so callers iterating it need a null check.
     */
    @SerializedName("portfolioActions")
    public List<PortfolioActions> portfolioActions;
    /**
     * The key coorporateActions fills the field corporateActions, and both spellings must be kept
     * as they are for the mapping to hold.
     */
    @SerializedName("coorporateActions")
    public List<CoorporateActions> corporateActions;
    /**
     * The key mifidalertType is lower-case after mifid, unlike the camel-cased field name, and
     * Gson matches the key exactly.
     */
    @SerializedName("mifidalertType")
    public String mifidAlertType;
    @SerializedName("protectionOrderStatus")
    public String protectionOrderStatus;
    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;

    public boolean isFrontView;

    /**
     * Returns profitLossValorisation under another name; setProfitLossValorisation is the matching
     * setter, so both names reach the same value.
     */
    public BigDecimal getProfitLossCurrency() {
        return profitLossValorisation;
    }

    /**
     * Sets nothing, so every reference field starts null and each boolean false until Gson or the
     * setters fill them.
     */
    public PortFolio() {
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isFrontView() {
        return isFrontView;
    }

    public void setFrontView(boolean frontView) {
        isFrontView = frontView;
    }

    public String getCategory() {
        return category;
    }

    private void setCategory(String category) {
        this.category = category;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public BigDecimal getValorizationValuation() {
        return valorizationValuation;
    }

    public void setValorizationValuation(BigDecimal valorizationValuation) {
        this.valorizationValuation = valorizationValuation;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getMarketPlace() {
        return marketPlace;
    }

    public void setMarketPlace(String marketPlace) {
        this.marketPlace = marketPlace;
    }

    public String getSecurityClass() {
        return securityClass;
    }

    /**
     * Writes currentQuote, the field read by getCurrentQuote; there is no field named rate.
     */
    public void setRate(BigDecimal rate) {
        this.currentQuote = rate;
    }

    public BigDecimal getQuantityOwned() {
        return quantityOwned;
    }

    /**
     * Writes quantityOwned, returned by getQuantityOwned, not quantityAmount, which has its own
     * setter.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantityOwned = quantity;
    }

    public String getOwnedQuantityUnit() {
        return ownedQuantityUnit;
    }

    public BigDecimal getRealAmountInvested() {
        return realAmountInvested;
    }

    public void setRealAmountInvested(BigDecimal realAmountInvested) {
        this.realAmountInvested = realAmountInvested;
    }

    public BigDecimal getProfitLossPercentage() {
        return profitLossPercentage;
    }

    public void setProfitLossPercentage(BigDecimal profitLossPercentage) {
        this.profitLossPercentage = profitLossPercentage;
    }

    public void setProfitLossValorisation(BigDecimal profitLossValorisation) {
        this.profitLossValorisation = profitLossValorisation;
    }

    public BigDecimal getSecurityValorisationEuro() {
        return securityValorisationEuro;
    }

    public void setSecurityValorisationEuro(BigDecimal securityValorisationEuro) {
        this.securityValorisationEuro = securityValorisationEuro;
    }

    public String getDepositCompanyLabel() {
        return depositCompanyLabel;
    }

    public void setDepositCompanyLabel(String depositCompanyLabel) {
        this.depositCompanyLabel = depositCompanyLabel;
    }

    public BigDecimal getQuantityAmount() {
        return quantityAmount;
    }

    public void setQuantityAmount(BigDecimal quantityAmount) {
        this.quantityAmount = quantityAmount;
    }

    public void setOwnedQuantityUnit(String ownedQuantityUnit) {
        this.ownedQuantityUnit = ownedQuantityUnit;
    }

    public BigDecimal getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(BigDecimal averagePrice) {
        this.averagePrice = averagePrice;
    }

    public BigDecimal getCurrentQuote() {
        return currentQuote;
    }

    public void setSecurityExchangeRate(BigDecimal securityExchangeRate) {
        this.securityExchangeRate = securityExchangeRate;
    }

    public BigDecimal getSecurityExchangeRate() {
        return securityExchangeRate;
    }

    public BigDecimal getDivisor() {
        return divisor;
    }

    public void setDivisor(BigDecimal divisor) {
        this.divisor = divisor;
    }

    public BigDecimal getAccruedInterest() {
        return accruedInterest;
    }

    public void setAccruedInterest(BigDecimal accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public BigDecimal getPurchaseValueEuro() {
        return purchaseValueEuro;
    }

    public void setPurchaseValueEuro(BigDecimal purchaseValueEuro) {
        this.purchaseValueEuro = purchaseValueEuro;
    }

    public BigDecimal getPurchaseValue() {
        return purchaseValue;
    }

    public void setPurchaseValue(BigDecimal purchaseValue) {
        this.purchaseValue = purchaseValue;
    }

    /**
     * Overwrites securityName, the same field setSecurityName writes, so whichever runs last wins.
     */
    public void setLabel(String label) {
        this.securityName = label;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object
     * too.
     */
    public List<String> getCategoryFilterLabels() {
        return categoryFilterLabels;
    }

    public void setCategoryFilterLabels(List<String> categoryFilterLabels) {
        this.categoryFilterLabels = categoryFilterLabels;
    }

    public String getInternalISIN() {
        return internalISIN;
    }

    public boolean isIpoSwitchISIN() {
        return ipoSwitchISIN;
    }

    /**
     * Writes marketPlace, the same field as setMarketPlace, and both names reach getMarketPlace.
     */
    public void setStkExchangeName(String marketPlace) {
        this.marketPlace = marketPlace;
    }

    public List<String> getDepositCompanyFilterLabels() {
        return depositCompanyFilterLabels;
    }

    public void setDepositCompanyFilterLabels(List<String> depositCompanyFilterLabels) {
        this.depositCompanyFilterLabels = depositCompanyFilterLabels;
    }

    public List<PortfolioActions> getPortfolioActions() {
        return portfolioActions;
    }

    public List<CoorporateActions> getCorporateActions() {
        return corporateActions;
    }

    public void setCorporateActions(List<CoorporateActions> corporateActions) {
        this.corporateActions = corporateActions;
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

    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    @Override
    public String toString() {
        // Lists every field including isFrontView; strings are wrapped in quotes while numbers,
        // booleans and lists are not, and each nested action prints through its own toString, e.g.
        // a one-element corporateActions list prints as [CoorporateActions{label='x', url='y'}].
        return "PortFolio{" +
                "currency='" + currency + '\'' +
                ", category='" + category + '\'' +
                ", securityName='" + securityName + '\'' +
                ", valorizationValuation=" + valorizationValuation +
                ", securityCode='" + securityCode + '\'' +
                ", marketPlace='" + marketPlace + '\'' +
                ", securityClass='" + securityClass + '\'' +
                ", securityExchangeRate=" + securityExchangeRate +
                ", divisor=" + divisor +
                ", accruedInterest=" + accruedInterest +
                ", purchaseValueEuro=" + purchaseValueEuro +
                ", purchaseValue=" + purchaseValue +
                ", securityValorisationEuro=" + securityValorisationEuro +
                ", depositCompanyLabel='" + depositCompanyLabel + '\'' +
                ", quantityOwned=" + quantityOwned +
                ", quantityAmount=" + quantityAmount +
                ", ownedQuantityUnit='" + ownedQuantityUnit + '\'' +
                ", averagePrice=" + averagePrice +
                ", realAmountInvested=" + realAmountInvested +
                ", currentQuote=" + currentQuote +
                ", profitLossPercentage=" + profitLossPercentage +
                ", profitLossValorisation=" + profitLossValorisation +
                ", categoryFilterLabels=" + categoryFilterLabels +
                ", internalISIN='" + internalISIN + '\'' +
                ", ipoSwitchISIN=" + ipoSwitchISIN +
                ", depositCompanyFilterLabels=" + depositCompanyFilterLabels +
                ", portfolioActions=" + portfolioActions +
                ", corporateActions=" + corporateActions +
                ", mifidAlertType='" + mifidAlertType + '\'' +
                ", protectionOrderStatus='" + protectionOrderStatus + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                ", isFrontView=" + isFrontView +
                '}';
    }
}
