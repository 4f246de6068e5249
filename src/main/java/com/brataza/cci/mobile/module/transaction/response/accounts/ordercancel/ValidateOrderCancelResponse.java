/*
 * Gson-mapped data holder for a JSON response about an order to be cancelled: security and cash
 * account details, order terms, estimated and cancellation amounts with their currencies, fund
 * data, an error list and a pinOtp flag. Gson writes each public field from the JSON key named in
 * its @SerializedName annotation. The getters only read those fields back, and toString joins most
 * of them into one text. No method changes state, so after parsing the content stays fixed unless
 * a caller assigns the public fields directly.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.ordercancel;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so every field starts at its Java default until Gson fills it: null
 * for String, BigDecimal, Long and List, 0 for fundCutoffTime and false for the two boolean flags.
 * A key missing from the JSON keeps that default, so callers must allow for null from every
 * reference getter.
 */
public class ValidateOrderCancelResponse {

    /**
     * The annotation string, not the Java name, decides which JSON key is read. A field can be
     * renamed freely while its annotation string stays the same, but changing the string changes
     * what gets parsed.
     */
    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;
    @SerializedName("orderChannel")
    public String orderChannel;
    /**
     * expirationDate and paymentDate are BigDecimal rather than a date type, so the JSON value
     * must parse as a number, and any turning of it into a calendar date is left to the caller.
     */
    @SerializedName("expirationDate")
    public BigDecimal expirationDate;
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("securityCodeType")
    public String securityCodeType;
    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;
    @SerializedName("cashAccountName")
    public String cashAccountName;
    @SerializedName("cashAccountCurrency")
    public String cashAccountCurrency;
    @SerializedName("orderNature")
    public String orderNature;
    @SerializedName("quantity")
    public BigDecimal quantity;
    @SerializedName("unitType")
    public String unitType;
    @SerializedName("orderReference")
    public String orderReference;
    @SerializedName("orderStatus")
    public String orderStatus;
    @SerializedName("quotationCurrency")
    public String quotationCurrency;
    /**
     * This is a boxed Long, unlike the primitive fundCutoffTime further down. An absent recordDate
     * stays null, and unboxing it into a long would throw NullPointerException.
     */
    @SerializedName("recordDate")
    public Long recordDate;
    @SerializedName("market")
    public String market;
    @SerializedName("marketPhase")
    public String marketPhase;
    @SerializedName("nominalAmountEur")
    public String nominalAmountEur;
    @SerializedName("stockexchangeName")
    public String stockexchangeName;
    @SerializedName("stockexchangeId")
    public String stockexchangeId;
    @SerializedName("notExecutedQuantity")
    public BigDecimal notExecutedQuantity;
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("marketMode")
    public String marketMode;
    @SerializedName("limitPrice")
    public BigDecimal limitPrice;
    /**
     * This is a primitive long, so an absent key leaves 0, and a caller cannot tell a missing
     * value from a real zero.
     */
    @SerializedName("fundCutoffTime")
    public long fundCutoffTime;
    @SerializedName("paymentDate")
    public BigDecimal paymentDate;
    @SerializedName("securityClassLabel")
    public String securityClassLabel;
    @SerializedName("securityAccountName")
    public String securityAccountName;
    @SerializedName("quantityCurrency")
    public String quantityCurrency;
    @SerializedName("askedPrice")
    public String askedPrice;
    /**
     * The JSON key is tprice while the Java name is triggerPrice. Search payloads for tprice, not
     * triggerPrice.
     */
    @SerializedName("tprice")
    public BigDecimal triggerPrice;
    @SerializedName("limitUnitType")
    public String limitUnitType;
    @SerializedName("limitCurrency")
    public String limitCurrency;
    @SerializedName("estimatedGrossAmount")
    public BigDecimal estimatedGrossAmount;
    @SerializedName("estimatedGrossAmountCurrency")
    public String estimatedGrossAmountCurrency;
    @SerializedName("estimatedFees")
    public BigDecimal estimatedFees;
    @SerializedName("estimatedFeesCurrency")
    public String estimatedFeesCurrency;
    @SerializedName("estimatedGlobalNetAmount")
    public BigDecimal estimatedGlobalNetAmount;
    @SerializedName("estimatedGlobalNetAmountCurrency")
    public String estimatedGlobalNetAmountCurrency;
    @SerializedName("exchangeFees")
    public String exchangeFees;
    @SerializedName("fundClassificationCode")
    public String fundClassificationCode;
    @SerializedName("fundClassificationName")
    public String fundClassificationName;
    /**
     * This is separate from fundLastKnowValue further down. Each field is filled only from its own
     * spelling of the key, so the two can hold different values, or one can be null while the
     * other is set.
     */
    @SerializedName("fundLastKnownValue")
    public String fundLastKnownValue;
    @SerializedName("ipoOrderCategory")
    public String ipoOrderCategory;
    @SerializedName("ipoOrderCreatorName")
    public String ipoOrderCreatorName;
    @SerializedName("notExecutedType")
    public String notExecutedType;
    @SerializedName("notExecutedCurrency")
    public String notExecutedCurrency;
    @SerializedName("cancellationGrossAmount")
    public BigDecimal cancellationGrossAmount;
    @SerializedName("cancellationGrossAmountCurrency")
    public String cancellationGrossAmountCurrency;
    @SerializedName("cancellationFeesAmount")
    public BigDecimal cancellationFeesAmount;
    @SerializedName("cancellationFeesAmountCurrency")
    public String cancellationFeesAmountCurrency;
    @SerializedName("fundClass")
    public String fundClass;
    @SerializedName("currency")
    public String currency;
    @SerializedName("fundLastKnownValueCurrency")
    public String fundLastKnownValueCurrency;
    @SerializedName("fundLastKnowValue")
    public String fundLastKnowValue;
    @SerializedName("fundFiscalCategoryName")
    public String fundFiscalCategoryName;
    @SerializedName("fundIssuer")
    public String fundIssuer;
    @SerializedName("fundBankFees")
    public String fundBankFees;
    @SerializedName("fundIssuerFees")
    public String fundIssuerFees;
    @SerializedName("cancellationFeesCurrency")
    public String cancellationFeesCurrency;
    @SerializedName("cancellationFee")
    public String cancellationFee;
    /**
     * This is a primitive flag, so it is false when the key is absent, and it is read through
     * isGlobalOrder().
     */
    @SerializedName("isGlobalOrder")
    public boolean isGlobalOrder;
    /**
     * The errors come as sent in the JSON array. The list is null when the key is absent and empty
     * when the array is empty, so a check for errors needs both a null test and an isEmpty test.
     */
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;
    /**
     * This is also false when the key is absent. It is read through isPinOtp(), which is declared
     * after toString rather than with the other getters.
     */
    @SerializedName("pinOtp")
    public boolean pinOtp;

    /**
     * Every getter returns the field reference itself, with no copy. Strings and BigDecimals
     * cannot be changed, but the list from getErrorMessage() is the same instance this object
     * holds.
     */
    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }


    public String getOrderChannel() {
        return orderChannel;
    }


    public BigDecimal getExpirationDate() {
        return expirationDate;
    }


    public String getSecurityName() {
        return securityName;
    }


    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }


    public String getSecurityCode() {
        return securityCode;
    }


    public String getSecurityCodeType() {
        return securityCodeType;
    }


    public String getCashAccountNumber() {
        return cashAccountNumber;
    }


    public String getCashAccountName() {
        return cashAccountName;
    }


    public String getCashAccountCurrency() {
        return cashAccountCurrency;
    }


    public String getOrderNature() {
        return orderNature;
    }


    public BigDecimal getQuantity() {
        return quantity;
    }


    public String getUnitType() {
        return unitType;
    }


    public String getOrderReference() {
        return orderReference;
    }


    public String getOrderStatus() {
        return orderStatus;
    }


    public String getQuotationCurrency() {
        return quotationCurrency;
    }


    /**
     * Returns null when recordDate was absent; see the field.
     */
    public Long getRecordDate() {
        return recordDate;
    }


    public String getMarket() {
        return market;
    }


    public String getMarketPhase() {
        return marketPhase;
    }


    public String getNominalAmountEur() {
        return nominalAmountEur;
    }


    public String getStockexchangeName() {
        return stockexchangeName;
    }


    public String getStockexchangeId() {
        return stockexchangeId;
    }


    public BigDecimal getNotExecutedQuantity() {
        return notExecutedQuantity;
    }


    public String getOrderType() {
        return orderType;
    }


    public String getMarketMode() {
        return marketMode;
    }


    public BigDecimal getLimitPrice() {
        return limitPrice;
    }


    /**
     * Returns 0 when the key was missing.
     */
    public long getFundCutoffTime() {
        return fundCutoffTime;
    }


    public BigDecimal getPaymentDate() {
        return paymentDate;
    }


    public String getSecurityClassLabel() {
        return securityClassLabel;
    }


    public String getSecurityAccountName() {
        return securityAccountName;
    }


    public String getQuantityCurrency() {
        return quantityCurrency;
    }


    public String getAskedPrice() {
        return askedPrice;
    }


    /**
     * Holds the value parsed from the JSON key tprice.
     */
    public BigDecimal getTriggerPrice() {
        return triggerPrice;
    }


    public String getLimitUnitType() {
        return limitUnitType;
    }


    public String getLimitCurrency() {
        return limitCurrency;
    }


    public BigDecimal getEstimatedGrossAmount() {
        return estimatedGrossAmount;
    }


    public String getEstimatedGrossAmountCurrency() {
        return estimatedGrossAmountCurrency;
    }


    public BigDecimal getEstimatedFees() {
        return estimatedFees;
    }


    public String getEstimatedFeesCurrency() {
        return estimatedFeesCurrency;
    }


    public BigDecimal getEstimatedGlobalNetAmount() {
        return estimatedGlobalNetAmount;
    }


    public String getEstimatedGlobalNetAmountCurrency() {
        return estimatedGlobalNetAmountCurrency;
    }


    public String getExchangeFees() {
        return exchangeFees;
    }


    public String getFundClassificationCode() {
        return fundClassificationCode;
    }


    public String getFundClassificationName() {
        return fundClassificationName;
    }


    /**
     * Reads only the fundLastKnownValue key; getFundLastKnowValue() further down reads the other
     * spelling.
     */
    public String getFundLastKnownValue() {
        return fundLastKnownValue;
    }


    public String getIpoOrderCategory() {
        return ipoOrderCategory;
    }


    public String getIpoOrderCreatorName() {
        return ipoOrderCreatorName;
    }


    public String getNotExecutedType() {
        return notExecutedType;
    }


    public String getNotExecutedCurrency() {
        return notExecutedCurrency;
    }


    public BigDecimal getCancellationGrossAmount() {
        return cancellationGrossAmount;
    }


    public String getCancellationGrossAmountCurrency() {
        return cancellationGrossAmountCurrency;
    }


    public BigDecimal getCancellationFeesAmount() {
        return cancellationFeesAmount;
    }


    public String getCancellationFeesAmountCurrency() {
        return cancellationFeesAmountCurrency;
    }


    public String getFundClass() {
        return fundClass;
    }


    public String getCurrency() {
        return currency;
    }


    public String getFundLastKnownValueCurrency() {
        return fundLastKnownValueCurrency;
    }


    /**
     * Reads the key fundLastKnowValue, without the n, independently of getFundLastKnownValue().
     * This value does not appear in the toString text.
     */
    public String getFundLastKnowValue() {
        return fundLastKnowValue;
    }


    public String getFundFiscalCategoryName() {
        return fundFiscalCategoryName;
    }


    public String getFundIssuer() {
        return fundIssuer;
    }


    public String getFundBankFees() {
        return fundBankFees;
    }


    public String getFundIssuerFees() {
        return fundIssuerFees;
    }


    public String getCancellationFeesCurrency() {
        return cancellationFeesCurrency;
    }


    public String getCancellationFee() {
        return cancellationFee;
    }


    public boolean isGlobalOrder() {
        return isGlobalOrder;
    }

    /**
     * Overrides Object.toString and builds the text in declaration order. String values are
     * wrapped in single quotes, while numbers, booleans and the list are left unquoted.
     * StringBuilder prints a null reference as null, so securityAccountNumber "A1" with
     * orderChannel null starts the text as ValidateOrderCancelResponse{securityAccountNumber='A1',
     * orderChannel='null', expirationDate=
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("ValidateOrderCancelResponse{securityAccountNumber='");
        // Each chain closes the current value's quote and opens the next label, so a value's
        // opening quote and its closing '\'' sit on different lines. Keep them paired when adding
        // or moving a field.
        builder.append(this.securityAccountNumber).append('\'').append(", orderChannel='");
        builder.append(this.orderChannel).append('\'').append(", expirationDate=");
        // BigDecimal values print through BigDecimal.toString, which can use exponent notation.
        // For example, 1000 held with scale -3 prints as 1E+3.
        builder.append(this.expirationDate);
        builder.append(", securityName='");
        builder.append(this.securityName).append('\'').append(", alternateSecurityCode='");
        builder.append(this.alternateSecurityCode).append('\'').append(", securityCode='");
        builder.append(this.securityCode).append('\'').append(", securityCodeType='");
        builder.append(this.securityCodeType).append('\'').append(", cashAccountNumber='");
        builder.append(this.cashAccountNumber).append('\'').append(", cashAccountName='");
        builder.append(this.cashAccountName).append('\'').append(", cashAccountCurrency='");
        builder.append(this.cashAccountCurrency).append('\'').append(", orderNature='");
        builder.append(this.orderNature).append('\'').append(", quantity=");
        builder.append(this.quantity);
        builder.append(", unitType='");
        builder.append(this.unitType).append('\'').append(", orderReference='");
        builder.append(this.orderReference).append('\'').append(", orderStatus='");
        builder.append(this.orderStatus).append('\'').append(", quotationCurrency='");
        builder.append(this.quotationCurrency).append('\'').append(", recordDate=");
        // recordDate is a Long, so a missing value prints recordDate=null without quotes.
        builder.append(this.recordDate);
        builder.append(", market='");
        builder.append(this.market).append('\'').append(", marketPhase='");
        builder.append(this.marketPhase).append('\'').append(", nominalAmountEur='");
        builder.append(this.nominalAmountEur).append('\'').append(", stockexchangeName='");
        builder.append(this.stockexchangeName).append('\'').append(", stockexchangeId='");
        builder.append(this.stockexchangeId).append('\'').append(", notExecutedQuantity=");
        builder.append(this.notExecutedQuantity);
        builder.append(", orderType='");
        builder.append(this.orderType).append('\'').append(", marketMode='");
        builder.append(this.marketMode).append('\'').append(", limitPrice=");
        builder.append(this.limitPrice);
        // fundCutoffTime is numeric but is wrapped in quotes here, unlike the other numbers, so a
        // missing key prints fundCutoffTime='0'.
        builder.append(", fundCutoffTime='");
        builder.append(this.fundCutoffTime);
        builder.append('\'');
        builder.append(", paymentDate=");
        builder.append(this.paymentDate);
        builder.append(", securityClassLabel='");
        builder.append(this.securityClassLabel).append('\'').append(", securityAccountName='");
        builder.append(this.securityAccountName).append('\'').append(", quantityCurrency='");
        builder.append(this.quantityCurrency).append('\'').append(", askedPrice='");
        // The label uses the Java name triggerPrice, not the JSON key tprice.
        builder.append(this.askedPrice).append('\'').append(", triggerPrice=");
        builder.append(this.triggerPrice);
        builder.append(", limitUnitType='");
        builder.append(this.limitUnitType).append('\'').append(", limitCurrency='");
        builder.append(this.limitCurrency).append('\'').append(", estimatedGrossAmount=");
        builder.append(this.estimatedGrossAmount);
        builder.append(", estimatedGrossAmountCurrency='");
        builder.append(this.estimatedGrossAmountCurrency).append('\'').append(", estimatedFees=");
        builder.append(this.estimatedFees);
        builder.append(", estimatedFeesCurrency='");
        builder.append(this.estimatedFeesCurrency).append('\'').append(", estimatedGlobalNetAmount=");
        builder.append(this.estimatedGlobalNetAmount);
        builder.append(", estimatedGlobalNetAmountCurrency='");
        builder.append(this.estimatedGlobalNetAmountCurrency).append('\'').append(", exchangeFees='");
        builder.append(this.exchangeFees).append('\'').append(", fundClassificationCode='");
        builder.append(this.fundClassificationCode).append('\'').append(", fundClassificationName='");
        builder.append(this.fundClassificationName).append('\'').append(", fundLastKnownValue='");
        builder.append(this.fundLastKnownValue).append('\'').append(", ipoOrderCategory='");
        builder.append(this.ipoOrderCategory).append('\'').append(", ipoOrderCreatorName='");
        builder.append(this.ipoOrderCreatorName).append('\'').append(", notExecutedType='");
        builder.append(this.notExecutedType).append('\'').append(", notExecutedCurrency='");
        builder.append(this.notExecutedCurrency).append('\'').append(", cancellationGrossAmount=");
        builder.append(this.cancellationGrossAmount);
        builder.append(", cancellationGrossAmountCurrency='");
        builder.append(this.cancellationGrossAmountCurrency).append('\'').append(", cancellationFeesAmount=");
        builder.append(this.cancellationFeesAmount);
        builder.append(", cancellationFeesAmountCurrency='");
        builder.append(this.cancellationFeesAmountCurrency).append('\'').append(", fundClass='");
        builder.append(this.fundClass).append('\'').append(", fundLastKnownValueCurrency='");
        // After fundLastKnownValueCurrency the output jumps straight to isGlobalOrder, so
        // fundLastKnowValue, fundFiscalCategoryName, fundIssuer, fundBankFees, fundIssuerFees,
        // cancellationFeesCurrency and cancellationFee never appear. currency, declared between
        // fundClass and fundLastKnownValueCurrency, is left out as well. A new field shows up only
        // if an append is written for it.
        builder.append(this.fundLastKnownValueCurrency).append('\'').append(", isGlobalOrder=");
        builder.append(this.isGlobalOrder);
        builder.append(", errorMessage=");
        // The list prints through its own toString, with each element rendered by ErrorMessage's
        // toString. An absent list prints null, and an empty one prints [].
        builder.append(this.errorMessage);
        builder.append(", pinOtp=");
        // pinOtp is the last entry and the closing brace ends the text. A response with neither
        // key ends as errorMessage=null, pinOtp=false}
        return builder.append(this.pinOtp).append('}').toString();
    }


    /**
     * Returns false when the pinOtp key was absent.
     */
    public boolean isPinOtp() {
        return pinOtp;
    }

    /**
     * Returns null when the JSON had no errorMessage key.
     */
    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }
}
