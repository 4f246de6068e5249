/*
 * Carries the confirmation details returned for an order cancellation, which Gson fills from JSON
 * by the key in each field's annotation. The key and the Java name sometimes differ, and several
 * keys come in both a lower-case and a capitalised form that Gson treats as separate keys, so each
 * such pair is two independent fields. Amounts arrive partly as BigDecimal and partly as String,
 * and dates as Long, long or BigDecimal, so callers must handle each type as declared. Readers use
 * the getters, a few setters or the public fields directly, and toString gathers all of the fields
 * into one string.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.ordercancel;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and Gson sets them by reflection after creating the object through the
 * compiler-supplied no-argument constructor.
 */
public class CancelOrderConfirmResponse implements Serializable {
    /**
     * The JSON key is tprice while the Java name is triggerPrice, so renaming the field is
     * harmless but changing the annotation stops it from binding.
     */
    @SerializedName("tprice")
    public String triggerPrice;
    @SerializedName("securityCodeType")
    public String securityCodeType;
    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;
    @SerializedName("marketPhase")
    public String marketPhase;
    /**
     * Kept as a String, so arithmetic on it needs parsing first, unlike the BigDecimal amounts
     * such as estimatedGrossAmount.
     */
    @SerializedName("nominalAmountEur")
    public String nominalAmountEur;
    @SerializedName("fundLastKnownValue")
    public String fundLastKnownValue;
    /**
     * Bound to key cancellationFeesAmount and exposed through getCancellationFeesAmount despite
     * its capitalised field name; its currency sits in cancellationFeesAmountCurrency, which is a
     * different field from CancellationFeesCurrency further down.
     */
    @SerializedName("cancellationFeesAmount")
    public BigDecimal CancellationFees;
    @SerializedName("fundLastknownValueCurrency")
    public String fundLastknownValueCurrency;
    @SerializedName("limitUnitType")
    public String limitUnitType;
    @SerializedName("cashAccountName")
    public String cashAccountName;
    @SerializedName("orderNature")
    public String orderNature;
    @SerializedName("orderChannel")
    public String orderChannel;
    @SerializedName("marketMode")
    public String marketMode;
    @SerializedName("askedPrice")
    public String askedPrice;
    @SerializedName("orderReference")
    public String orderReference;
    /**
     * Gross cancellation amount as BigDecimal; its currency comes from the separate
     * cancellationGrossAmountCurrency key, so the two have to be read together.
     */
    @SerializedName("cancellationGrossAmount")
    public BigDecimal cancellationGrossAmount;
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("fundClassificationName")
    public String fundClassificationName;
    @SerializedName("limitCurrency")
    public String limitCurrency;
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;
    @SerializedName("stockexchangeName")
    public String stockexchangeName;
    @SerializedName("cancellationFeesAmountCurrency")
    public String cancellationFeesAmountCurrency;
    /**
     * Boxed Long, so an absent recordDate key leaves null rather than 0; callers unboxing it must
     * check for null first.
     */
    @SerializedName("recordDate")
    public Long recordDate;
    @SerializedName("estimatedGrossAmountCurrency")
    public String estimatedGrossAmountCurrency;
    /**
     * Each estimated amount has a matching currency string field; none of these values is combined
     * or converted anywhere in this class.
     */
    @SerializedName("estimatedGrossAmount")
    public BigDecimal estimatedGrossAmount;
    /**
     * The annotation key is spelled notExecutedQuantisty and must match the payload exactly; a key
     * spelled notExecutedQuantity would leave this field null.
     */
    @SerializedName("notExecutedQuantisty")
    public String notExecutedQuantity;
    /**
     * Lower-case key; the capitalised QuantityCurrency key below binds to another field, and
     * getQuantityCurrency reads only this one.
     */
    @SerializedName("quantityCurrency")
    public String quantityCurrency;
    @SerializedName("exchangeFees")
    public String exchangeFees;
    @SerializedName("securityAccountName")
    public String securityAccountName;
    @SerializedName("estimatedFees")
    public BigDecimal estimatedFees;
    @SerializedName("estimatedFeesCurrency")
    public String estimatedFeesCurrency;
    @SerializedName("orderStatus")
    public String orderStatus;
    @SerializedName("cashAccountCurrency")
    public String cashAccountCurrency;
    /**
     * Held as BigDecimal, like paymentDate, whereas recordDate and cancellationDate are Long.
     */
    @SerializedName("expirationDate")
    public BigDecimal expirationDate;
    @SerializedName("estimatedGlobalNetAmountCurrency")
    public String estimatedGlobalNetAmountCurrency;
    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;
    @SerializedName("stockexchangeId")
    public String stockexchangeId;
    /**
     * BigDecimal keeps fractional units exactly, so a quantity of 0.125 stays 0.125.
     */
    @SerializedName("quantity")
    public BigDecimal quantity;
    @SerializedName("cancellationDate")
    public Long cancellationDate;
    /**
     * Primitive long, so a missing fundCutoffTime key leaves 0 and an absent value cannot be told
     * apart from a real zero.
     */
    @SerializedName("fundCutoffTime")
    public long fundCutoffTime;
    @SerializedName("estimatedGlobalNetAmount")
    public BigDecimal estimatedGlobalNetAmount;
    @SerializedName("notExecutedCurrency")
    public String notExecutedCurrency;
    @SerializedName("cancellationGrossAmountCurrency")
    public String cancellationGrossAmountCurrency;
    @SerializedName("cancellationReference")
    public String cancellationReference;
    /**
     * Null when the key is absent, so iterating it without a null check throws
     * NullPointerException.
     */
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;
    @SerializedName("paymentDate")
    public BigDecimal paymentDate;
    @SerializedName("notExecutedType")
    public String notExecutedType;
    @SerializedName("securityClassLabel")
    public String securityClassLabel;
    @SerializedName("unitType")
    public String unitType;
    /**
     * Bound to the lower-case key limitPrice; its currency is in limitCurrency, and the String
     * LimitePrice below is filled by a separate key.
     */
    @SerializedName("limitPrice")
    public BigDecimal limitPrice;
    @SerializedName("market")
    public String market;
    /**
     * Capitalised keys from here on match only payloads that use that exact case, since Gson
     * compares names case-sensitively; Currency is read by both getCurrency and
     * getQuotationCurrency.
     */
    @SerializedName("Currency")
    public String Currency ;
    @SerializedName("FundIssuer")
    public String FundIssuer ;
    /**
     * No getter reads this field or CancellationFeesCurrency, so their values are reachable only
     * through the public fields and toString.
     */
    @SerializedName("QuantityCurrency")
    public  String QuantityCurrency;
    @SerializedName("CancellationFeesCurrency")
    public  String CancellationFeesCurrency;
    @SerializedName("FundBankFees")
    public  String FundBankFees;
    @SerializedName("FundIssuerFees")
    public  String FundIssuerFees;
    @SerializedName("FundFiscalCategoryName")
    public  String FundFiscalCategoryName;
    @SerializedName("fundClass")
    public  String fundClass;
    /**
     * String counterpart to the BigDecimal limitPrice, bound to its own key LimitePrice and with
     * no accessor.
     */
    @SerializedName("LimitePrice")
    public String LimitePrice ;
    @SerializedName("ipoOrderCategory")
    public String ipoOrderCategory ;
    @SerializedName("ipoOrderCreatorName")
    public String ipoOrderCreatorName;
    /**
     * Distinct from fundLastKnownValue: the key differs in case and spelling, so each field is
     * filled only by its own key.
     */
    @SerializedName("FundLastKnowValue")
    public String FundLastKnowValue;
    @SerializedName("fundClassificationCode")
    public String fundClassificationCode;

    /**
     * Has no setter, so the value changes only through Gson binding or a direct write to the
     * public field.
     */
    public String getFundClassificationCode()
    {
        return this.fundClassificationCode;
    }

    public String getFundLastKnowValue() {
        return FundLastKnowValue;
    }

    /**
     * The bare name on the left is the field, because the parameter differs from it in the case of
     * its first letter.
     */
    public void setFundLastKnowValue(String fundLastKnowValue) {
        FundLastKnowValue = fundLastKnowValue;
    }

    public String getIpoOrderCategory() {
        return ipoOrderCategory;
    }

    public String getIpoOrderCreatorName() {
        return ipoOrderCreatorName;
    }

    /**
     * Reads and writes the capitalised Currency field, not any lower-case currency key.
     */
    public String getCurrency()
    {
        return this.Currency;
    }
    public void setCurrency(String currency)
    {
        this.Currency=currency;
    }



    /**
     * The fund getters below return the capitalised-key fields; a payload using lower-case keys
     * such as fundIssuer leaves them null.
     */
    public String getFundIssuer()
    {
        return this.FundIssuer;
    }

    /**
     * Returns the same Currency field as getCurrency, so a call to setCurrency changes both
     * results.
     */
    public String getQuotationCurrency()
    {
        return this.Currency;

    }

    public String getFundBankFees()
    {
        return this.FundBankFees;
    }
    public String getFundIssuerFees()
    {
        return this.FundIssuerFees;
    }
    public String getFundFiscalCategoryName()
    {
        return this.FundFiscalCategoryName;
    }

    /**
     * As in setFundLastKnowValue, the unqualified FundBankFees resolves to the field because the
     * parameter starts lower-case.
     */
    public void setFundBankFees(String fundBankFees)
    {
        FundBankFees=fundBankFees;
    }

    public void setFundIssuerFees(String fundIssuerFees)
    {
        this.FundIssuerFees=fundIssuerFees;
    }

    public void setFundFiscalCategoryName(String fundFiscalCategoryName)
    {
        this.FundFiscalCategoryName=fundFiscalCategoryName;
    }

    public void setFundIssuer(String fundIssuer)
    {
        this.FundIssuer=fundIssuer;
    }









    /**
     * Getters from here on return stored values unchanged, including null for absent keys; none
     * copies or validates them.
     */
    public String getTriggerPrice() {
        return triggerPrice;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }

    public String getMarketPhase() {
        return marketPhase;
    }

    public String getNominalAmountEur() {
        return nominalAmountEur;
    }

    public String getFundLastKnownValue() {
        return fundLastKnownValue;
    }

    /**
     * Exposes the CancellationFees field under the name of its JSON key rather than the field's
     * own name.
     */
    public BigDecimal getCancellationFeesAmount() {
        return CancellationFees;
    }

    public String getFundLastknownValueCurrency() {
        return fundLastknownValueCurrency;
    }

    public String getLimitUnitType() {
        return limitUnitType;
    }

    public String getCashAccountName() {
        return cashAccountName;
    }

    public String getOrderNature() {
        return orderNature;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getMarketMode() {
        return marketMode;
    }

    public String getAskedPrice() {
        return askedPrice;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public BigDecimal getCancellationGrossAmount() {
        return cancellationGrossAmount;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getFundClassificationName() {
        return fundClassificationName;
    }

    public String getLimitCurrency() {
        return limitCurrency;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public String getStockexchangeName() {
        return stockexchangeName;
    }

    public String getCancellationFeesAmountCurrency() {
        return cancellationFeesAmountCurrency;
    }

    /**
     * Returns the boxed value, so assigning it to a long when the key was absent throws
     * NullPointerException.
     */
    public Long getRecordDate() {
        return recordDate;
    }

    public String getEstimatedGrossAmountCurrency() {
        return estimatedGrossAmountCurrency;
    }

    public BigDecimal getEstimatedGrossAmount() {
        return estimatedGrossAmount;
    }

    public String getNotExecutedQuantity() {
        return notExecutedQuantity;
    }

    public String getQuantityCurrency() {
        return quantityCurrency;
    }

    public String getExchangeFees() {
        return exchangeFees;
    }

    public String getSecurityAccountName() {
        return securityAccountName;
    }

    public BigDecimal getEstimatedFees() {
        return estimatedFees;
    }

    public String getEstimatedFeesCurrency() {
        return estimatedFeesCurrency;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCashAccountCurrency() {
        return cashAccountCurrency;
    }

    public BigDecimal getExpirationDate() {
        return expirationDate;
    }

    public String getEstimatedGlobalNetAmountCurrency() {
        return estimatedGlobalNetAmountCurrency;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getStockexchangeId() {
        return stockexchangeId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public Long getCancellationDate() {
        return cancellationDate;
    }

    /**
     * Returns 0 when the payload omitted the key, because the field is primitive.
     */
    public long getFundCutoffTime() {
        return fundCutoffTime;
    }

    public BigDecimal getEstimatedGlobalNetAmount() {
        return estimatedGlobalNetAmount;
    }

    public String getNotExecutedCurrency() {
        return notExecutedCurrency;
    }

    public String getCancellationGrossAmountCurrency() {
        return cancellationGrossAmountCurrency;
    }

    public String getCancellationReference() {
        return cancellationReference;
    }

    /**
     * Returns the list itself, not a copy, so changes made by one caller are seen by every later
     * reader of this response.
     */
    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public BigDecimal getPaymentDate() {
        return paymentDate;
    }

    public String getNotExecutedType() {
        return notExecutedType;
    }

    public String getSecurityClassLabel() {
        return securityClassLabel;
    }

    public String getUnitType() {
        return unitType;
    }

    public BigDecimal getLimitPrice() {
        return limitPrice;
    }

    public String getMarket() {
        return market;
    }

    public String getFundClass() {
        return fundClass;
    }



    /**
     * Lists the lower-case fields roughly alphabetically, then the capitalised-key fields, with
     * errorMessage last, printed through each element's toString. Null fields print as null, and
     * fundCutoffTime appears inside quotes although it is a number, for example fundCutoffTime='0'
     * when the key was absent.
     */
    @Override
    public String toString() {
        return "CancelOrderConfirmResponse{" +
                "alternateSecurityCode='" + alternateSecurityCode + '\'' +
                ", askedPrice='" + askedPrice + '\'' +
                ", cancellationDate=" + cancellationDate +
                ", CancellationFees=" + CancellationFees +
                ", cancellationFeesAmountCurrency='" + cancellationFeesAmountCurrency + '\'' +
                ", cancellationGrossAmount=" + cancellationGrossAmount +
                ", cancellationGrossAmountCurrency='" + cancellationGrossAmountCurrency + '\'' +
                ", cancellationReference='" + cancellationReference + '\'' +
                ", cashAccountCurrency='" + cashAccountCurrency + '\'' +
                ", cashAccountName='" + cashAccountName + '\'' +
                ", cashAccountNumber='" + cashAccountNumber + '\'' +
                ", estimatedFees=" + estimatedFees +
                ", estimatedFeesCurrency='" + estimatedFeesCurrency + '\'' +
                ", estimatedGlobalNetAmount=" + estimatedGlobalNetAmount +
                ", estimatedGlobalNetAmountCurrency='" + estimatedGlobalNetAmountCurrency + '\'' +
                ", estimatedGrossAmount=" + estimatedGrossAmount +
                ", estimatedGrossAmountCurrency='" + estimatedGrossAmountCurrency + '\'' +
                ", exchangeFees='" + exchangeFees + '\'' +
                ", expirationDate=" + expirationDate +
                ", fundClass='" + fundClass + '\'' +
                ", fundClassificationCode='" +this.fundClassificationCode + '\'' +
                ", fundClassificationName='" + fundClassificationName + '\'' +
                ", fundCutoffTime='" + fundCutoffTime + '\'' +
                ", fundLastKnownValue='" + fundLastKnownValue + '\'' +
                ", fundLastknownValueCurrency='" + fundLastknownValueCurrency + '\'' +
                ", ipoOrderCategory='" + ipoOrderCategory + '\'' +
                ", ipoOrderCreatorName='" + ipoOrderCreatorName + '\'' +
                ", limitCurrency='" + limitCurrency + '\'' +
                ", limitPrice=" + limitPrice +
                ", limitUnitType='" + limitUnitType + '\'' +
                ", market='" + market + '\'' +
                ", marketMode='" + marketMode + '\'' +
                ", marketPhase='" + marketPhase + '\'' +
                ", nominalAmountEur='" + nominalAmountEur + '\'' +
                ", notExecutedCurrency='" + notExecutedCurrency + '\'' +
                ", notExecutedQuantity='" + notExecutedQuantity + '\'' +
                ", notExecutedType='" + notExecutedType + '\'' +
                ", orderChannel='" + orderChannel + '\'' +
                ", orderNature='" + orderNature + '\'' +
                ", orderReference='" + orderReference + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderType='" + orderType + '\'' +
                ", paymentDate=" + paymentDate +
                ", quantity=" + quantity +
                ", quantityCurrency='" + quantityCurrency + '\'' +
                ", Currency='" +Currency+ '\'' +
                ", recordDate=" + recordDate +
                ", securityAccountName='" + securityAccountName + '\'' +
                ", securityAccountNumber='" + securityAccountNumber + '\'' +
                ", securityClassLabel='" + securityClassLabel + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", securityName='" + securityName + '\'' +
                ", stockexchangeId='" + stockexchangeId + '\'' +
                ", stockexchangeName='" + stockexchangeName + '\'' +
                ", triggerPrice='" + triggerPrice + '\'' +
                ", unitType='" + unitType + '\'' +
                ", FundIssuer='" + FundIssuer + '\'' +
                ", QuantityCurrency='" + QuantityCurrency + '\'' +
                ", CancellationFeesCurrency='" + CancellationFeesCurrency + '\'' +
                ", FundBankFees='" + FundBankFees + '\'' +
                ", FundIssuerFees='" + FundIssuerFees + '\'' +
                ", FundFiscalCategoryName='" + FundFiscalCategoryName + '\'' +
                ", LimitePrice='" + LimitePrice + '\'' +
                ", FundLastKnowValue='" + FundLastKnowValue + '\'' +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
