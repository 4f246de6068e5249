/*
 * Holds the detail view of one turnover movement as Gson reads it: channel, account and country
 * values, price and rate figures, fees and charges, dates, security identifiers, an error list and
 * a nested PthCommonModel. Nearly every value is a String kept exactly as the JSON carried it, so
 * amounts such as fees or netAmount are never parsed or rounded here; executionQuote is the only
 * BigDecimal. The security fields exist both at this level and inside pthCommonModel, each filled
 * from its own key, and nothing here copies values between the two. The accessors only read and
 * write fields.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class TurnOverHistoryDetails {

    @SerializedName("channel")
    public String channel;
    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;
    @SerializedName("netAmount")
    public String netAmount;
    @SerializedName("depositCountry")
    public String depositCountry;
    @SerializedName("movementCharacteristics")
    public String movementCharacteristics;
    @SerializedName("executionQuote")
    public BigDecimal executionQuote;
    @SerializedName("exchangeRate")
    public String exchangeRate;
    @SerializedName("exchangeRateCurrency")
    public String exchangeRateCurrency;
    @SerializedName("fees")
    public String fees;
    @SerializedName("charges")
    public String charges;
    @SerializedName("equivalent")
    public String equivalent;
    @SerializedName("equivalentNet")
    public String equivalentNet;
    @SerializedName("withholding")
    public String withholding;
    @SerializedName("expirationDate")
    public String expirationDate;
    @SerializedName("priceRateGross")
    public String priceRateGross;
    @SerializedName("priceRateNet")
    public String priceRateNet;
    @SerializedName("securityCodeTypeLabel")
    public String securityCodeTypeLabel;
    @SerializedName("channelLabel")
    public String channelLabel;
    @SerializedName("exchangeRateCurrencyLabel")
    public String exchangeRateCurrencyLabel;
    @SerializedName("movementDate")
    public String movementDate;
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("securityCodeType")
    public String securityCodeType;
    @SerializedName("currentQuote")
    public String currentQuote;
    @SerializedName("currency")
    public String currency;

    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;


    @SerializedName("pthCommonModel")
    public PthCommonModel pthCommonModel;

    public PthCommonModel getPthCommonModel() {
        return pthCommonModel;
    }

    /**
     * @return The depositCountry
     */
    public String getDepositCountry() {
        return depositCountry;
    }

    /**
     * @param depositCountry The depositCountry
     */
    public void setDepositCountry(String depositCountry) {
        this.depositCountry = depositCountry;
    }

    /**
     * @return The movementCharacteristics
     */
    public String getMovementCharacteristics() {
        return movementCharacteristics;
    }

    /**
     * @param movementCharacteristics The movementCharacteristics
     */
    public void setMovementCharacteristics(String movementCharacteristics) {
        this.movementCharacteristics = movementCharacteristics;
    }

    /**
     * @return The executionQuote
     */
    public BigDecimal getExecutionQuote() {
        // BigDecimal is immutable, so a caller holding the returned quote cannot change the value
        // stored here through it.
        return executionQuote;
    }

    /**
     * @param executionQuote The executionQuote
     */
    public void setExecutionQuote(BigDecimal executionQuote) {
        this.executionQuote = executionQuote;
    }

    /**
     * @return The exchangeRate
     */
    public String getExchangeRate() {
        return exchangeRate;
    }

    /**
     * @param exchangeRate The exchangeRate
     */
    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * @return The exchangeRateCurrency
     */
    public String getExchangeRateCurrency() {
        return exchangeRateCurrency;
    }

    /**
     * @param exchangeRateCurrency The exchangeRateCurrency
     */
    public void setExchangeRateCurrency(String exchangeRateCurrency) {
        this.exchangeRateCurrency = exchangeRateCurrency;
    }

    /**
     * @return The fees
     */
    public String getFees() {
        return fees;
    }

    /**
     * @param fees The fees
     */
    public void setFees(String fees) {
        this.fees = fees;
    }

    /**
     * @return The charges
     */
    public String getCharges() {
        return charges;
    }

    /**
     * @param charges The charges
     */
    public void setCharges(String charges) {
        this.charges = charges;
    }

    /**
     * @return The equivalent
     */
    public String getEquivalent() {
        return equivalent;
    }

    /**
     * @param equivalent The equivalent
     */
    public void setEquivalent(String equivalent) {
        this.equivalent = equivalent;
    }

    /**
     * @return The equivalentNet
     */
    public String getEquivalentNet() {
        return equivalentNet;
    }

    /**
     * @param equivalentNet The equivalentNet
     */
    public void setEquivalentNet(String equivalentNet) {
        this.equivalentNet = equivalentNet;
    }

    /**
     * @return The withholding
     */
    public String getWithholding() {
        return withholding;
    }

    /**
     * @param withholding The withholding
     */
    public void setWithholding(String withholding) {
        this.withholding = withholding;
    }

    /**
     * @return The expirationDate
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * @param expirationDate The expirationDate
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * @return The priceRateGross
     */
    public String getPriceRateGross() {
        return priceRateGross;
    }

    /**
     * @param priceRateGross The priceRateGross
     */
    public void setPriceRateGross(String priceRateGross) {
        this.priceRateGross = priceRateGross;
    }

    /**
     * @return The priceRateNet
     */
    public String getPriceRateNet() {
        return priceRateNet;
    }

    /**
     * @param priceRateNet The priceRateNet
     */
    public void setPriceRateNet(String priceRateNet) {
        this.priceRateNet = priceRateNet;
    }

    /**
     * @return The securityCodeTypeLabel
     */
    public String getSecurityCodeTypeLabel() {
        return securityCodeTypeLabel;
    }

    /**
     * @param securityCodeTypeLabel The securityCodeTypeLabel
     */
    public void setSecurityCodeTypeLabel(String securityCodeTypeLabel) {
        this.securityCodeTypeLabel = securityCodeTypeLabel;
    }

    /**
     * @return The channelLabel
     */
    public String getChannelLabel() {
        return channelLabel;
    }

    /**
     * @param channelLabel The channelLabel
     */
    public void setChannelLabel(String channelLabel) {
        this.channelLabel = channelLabel;
    }

    /**
     * @return The exchangeRateCurrencyLabel
     */
    public String getExchangeRateCurrencyLabel() {
        return exchangeRateCurrencyLabel;
    }

    /**
     * @param exchangeRateCurrencyLabel The exchangeRateCurrencyLabel
     */
    public void setExchangeRateCurrencyLabel(String exchangeRateCurrencyLabel) {
        this.exchangeRateCurrencyLabel = exchangeRateCurrencyLabel;
    }

    /**
     * @return The movementDate
     */
    public String getMovementDate() {
        // Text at this level, while PthCommonModel.movementDate with the same key name is a Long,
        // so the two dates arrive in different forms and must be converted separately.
        return movementDate;
    }

    /**
     * @param movementDate The movementDate
     */
    public void setMovementDate(String movementDate) {
        this.movementDate = movementDate;
    }

    /**
     * @return securityName The securityName
     */
    public String getSecurityName() {
        return securityName;
    }

    /**
     * @param securityName The securityName
     */
    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    /**
     * @return The channel
     */
    public String getChannel() {
        return channel;
    }

    /**
     * @param channel The channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    /**
     * These security setters write only the top-level fields; the matching values inside
     * pthCommonModel stay as Gson parsed them.
     */
    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCodeType(String securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public void setCurrentQuote(String currentQuote) {
        this.currentQuote = currentQuote;
    }

    public String getCurrentQuote() {
        return currentQuote;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getCurrency() {
        return currency;
    }

        @Override
    public String toString() {
                // Wraps every value except errorMessage in single quotes, executionQuote included,
                // so a null field prints as 'null' and looks the same as a string holding that
                // text.
                return "TurnOverHistoryDetails{" +
                        "channel='" + channel + '\'' +
                        ", securityAccountNumber='" + securityAccountNumber + '\'' +
                        ", netAmount='" + netAmount + '\'' +
                        ", depositCountry='" + depositCountry + '\'' +
                        ", movementCharacteristics='" + movementCharacteristics + '\'' +
                        ", executionQuote='" + executionQuote + '\'' +
                        ", exchangeRate='" + exchangeRate + '\'' +
                        ", exchangeRateCurrency='" + exchangeRateCurrency + '\'' +
                        ", fees='" + fees + '\'' +
                        ", charges='" + charges + '\'' +
                        ", equivalent='" + equivalent + '\'' +
                        ", equivalentNet='" + equivalentNet + '\'' +
                        ", withholding='" + withholding + '\'' +
                        ", expirationDate='" + expirationDate + '\'' +
                        ", priceRateGross='" + priceRateGross + '\'' +
                        ", priceRateNet='" + priceRateNet + '\'' +
                        ", securityCodeTypeLabel='" + securityCodeTypeLabel + '\'' +
                        ", channelLabel='" + channelLabel + '\'' +
                        ", exchangeRateCurrencyLabel='" + exchangeRateCurrencyLabel + '\'' +
                        ", movementDate='" + movementDate + '\'' +
                        ", securityName='" + securityName + '\'' +
                        ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                        ", securityCode='" + securityCode + '\'' +
                        ", securityCodeType='" + securityCodeType + '\'' +
                        ", currentQuote='" + currentQuote + '\'' +
                ", errorMessage="+ errorMessage +
                        '}';
    }
}
