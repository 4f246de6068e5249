/*
 * Holds the reply of an order validation call as Gson reads it from JSON, with each
 * @SerializedName string picking the JSON key that fills the public field below it. Callers read
 * values back through getters that return the field contents directly, with no copying, checking
 * or conversion. Only accrued interest and divisor also have setters; other changes go through the
 * public fields. Nested data arrives as lists of error messages, disclaimers, OCO orders, fee
 * details and strings, plus a single fee estimation object and a single appropriateness warning
 * object. toString joins the fields into one line for logs.
 */
package com.brataza.cci.mobile.module.transaction.response.order.ordervalidation;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.feesestimation.FeesDetails;
import com.brataza.cci.mobile.module.transaction.response.order.feesestimation.FeesEstimation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson builds instances through the implicit no-argument
 * constructor and then writes fields by reflection. Implementing Serializable lets an instance be
 * serialized with Java serialization only if every non-null object it references, including list
 * elements, is serializable as well.
 */
public class OrderValidationDetailsResponse implements Serializable {

    /**
     * Field names match their JSON keys except where noted further down. A key missing from the
     * JSON leaves object fields null and primitive fields false or 0, so strings, BigDecimals and
     * lists must be null-checked before use.
     */
    @SerializedName("orderType")
    public String orderType;

    @SerializedName("orderTypeLabel")
    public String orderTypeLabel;

    @SerializedName("orderNatureCode")
    public String orderNatureCode;

    @SerializedName("unitType")
    public String unitType;

    /**
     * BigDecimal keeps the exact decimal text from the JSON. For example, 12.50 is read with scale
     * 2, so equals() against 12.5 returns false while compareTo returns 0; compare amounts with
     * compareTo.
     */
    @SerializedName("quantity")
    public BigDecimal quantity;

    @SerializedName("quantityCurrency")
    public String quantityCurrency;

    @SerializedName("limitPrice")
    public BigDecimal limitPrice;

    @SerializedName("limitUnitType")
    public String limitUnitType;

    /**
     * Kept as the raw JSON string. Nothing here parses or checks its format, so a malformed value
     * reaches callers unchanged.
     */
    @SerializedName("timestampOrder")
    public String timestampOrder;

    @SerializedName("stockexchangeName")
    public String stockexchangeName;

    @SerializedName("orderNature")
    public String orderNature;

    @SerializedName("orderNatureLabel")
    public String orderNatureLabel;

    @SerializedName("currency")
    public String currency;

    @SerializedName("securityCode")
    public String securityCode;

    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;

    @SerializedName("securityName")
    public String securityName;

    @SerializedName("securityClass")
    public String securityClass;

    @SerializedName("securityClassLabel")
    public String securityClassLabel;

    @SerializedName("securityCodeType")
    public String securityCodeType;

    @SerializedName("stockexchangeId")
    public String stockexchangeId;

    @SerializedName("internalStockexchangeId")
    public String internalStockexchangeId;

    /**
     * Each amount has a separate currency string beside it, and nothing here ties the two
     * together. An amount can therefore be present while its currency is null, or the reverse.
     */
    @SerializedName("estimatedFees")
    public BigDecimal estimatedFees;

    @SerializedName("estimatedFeesCurrency")
    public String estimatedFeesCurrency;

    @SerializedName("warrantNoticeDate")
    public String warrantNoticeDate;

    /**
     * A primitive boolean, so an absent key and an explicit false give the same value here.
     */
    @SerializedName("isCheckWarrantId")
    public boolean isCheckWarrantId;

    @SerializedName("estimatedGrossAmount")
    public BigDecimal estimatedGrossAmount;

    @SerializedName("estimatedGrossAmountCurrency")
    public String estimatedGrossAmountCurrency;

    /**
     * Stored separately from estimatedGrossAmount. No conversion through exchangeRate happens in
     * this class; both values are taken as sent.
     */
    @SerializedName("estimatedGrossAmountEuro")
    public BigDecimal estimatedGrossAmountEuro;

    @SerializedName("estimatedGlobalNetAmount")
    public BigDecimal estimatedGlobalNetAmount;

    @SerializedName("estimatedGlobalNetAmountCurrency")
    public String estimatedGlobalNetAmountCurrency;

    @SerializedName("expirationType")
    public String expirationType;

    /**
     * A Long wrapper rather than long, so an absent or null key gives null and getExpirationDate
     * returns that null. Unboxing it into a long throws NullPointerException.
     */
    @SerializedName("expirationDate")
    public Long expirationDate;

    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("cashaccountCurrency")
    public String cashaccountCurrency;

    @SerializedName("securityAccountName")
    public String securityAccountName;

    @SerializedName("cashAccountName")
    public String cashAccountName;

    @SerializedName("paymentDate")
    public String paymentDate;

    @SerializedName("orderDate")
    public String orderDate;

    @SerializedName("orderReference")
    public String orderReference;

    @SerializedName("market")
    public String market;

    @SerializedName("marketPhase")
    public String marketPhase;

    @SerializedName("marketMode")
    public String marketMode;
    /**
     * Filled from the JSON key tprice and read through getTriggerPrice; no getter here carries the
     * field's own name.
     */
    @SerializedName("tprice")
    public BigDecimal tprice;

    @SerializedName("fundClass")
    public String fundClass;

    @SerializedName("fundFiscalCategoryCode")
    public String fundFiscalCategoryCode;

    @SerializedName("fundLastKnownValue")
    public BigDecimal fundLastKnownValue;

    @SerializedName("fundLastKnownValueEur")
    public BigDecimal fundLastKnownValueEur;

    @SerializedName("fundLastKnownValueCurrency")
    public String fundLastKnownValueCurrency;

    @SerializedName("fundLastKnownValueDate")
    public String fundLastKnownValueDate;

    /**
     * A primitive long, unlike expirationDate. An absent key therefore reads as 0, which cannot be
     * told apart from a sent 0.
     */
    @SerializedName("fundCutoffTime")
    public long fundCutoffTime;

    @SerializedName("fundIssuer")
    public String fundIssuer;

    @SerializedName("fundIssuerFees")
    public BigDecimal fundIssuerFees;

    @SerializedName("fundBankFees")
    public BigDecimal fundBankFees;

    @SerializedName("exchangeRate")
    public BigDecimal exchangeRate;

    @SerializedName("estimatedChangeRateFees")
    public BigDecimal estimatedChangeRateFees;

    /**
     * Null when the key is absent and empty when the JSON holds an empty array. Code that checks
     * for errors has to handle both cases.
     */
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    /**
     * The JSON key is fundDici while the field is isFundDici. The annotation string, not the field
     * name, decides which key is read, so renaming the field keeps parsing intact but editing the
     * string does not.
     */
    @SerializedName("fundDici")
    public boolean isFundDici;

    @SerializedName("fundDiciDOcId")
    public String fundDiciDOcId;

    /**
     * Same key-to-field split as isFundDici: the field isFundFees is filled from the key fundFees.
     */
    @SerializedName("fundFees")
    public boolean isFundFees;

    @SerializedName("ipoSwitchISIN")
    public boolean ipoSwitchISIN;

    @SerializedName("internalISIN")
    public String internalISIN;

    @SerializedName("refusable")
    public boolean refusable;

    @SerializedName("fundClassificationName")
    public String fundClassificationName;

    @SerializedName("fundFiscalCategoryName")
    public String fundFiscalCategoryName;

    @SerializedName("pinOtp")
    public boolean pinOtp;

    @SerializedName("showNoFeesExplanation")
    public boolean showNoFeesExplanation;

    @SerializedName("feesEstimation")
    public FeesEstimation feesEstimation;

    @SerializedName("otherInformation")
    public String otherInformation;

    /**
     * Gson turns each array element into an OvaDisclaimers object, and their own toString output
     * appears inside this class's toString.
     */
    @SerializedName("ovaDisclaimers")
    public List<OvaDisclaimers> ovaDisclaimers;

    /**
     * Read from the key listOcoOrders into the field ocoOrderses, so searching the JSON for the
     * field name finds nothing.
     */
    @SerializedName("listOcoOrders")
    public List<OcoOrders> ocoOrderses;

    /**
     * One of the two fields with a setter, so it can be replaced after parsing without touching
     * the field directly.
     */
    @SerializedName("divisor")
    public BigDecimal divisor;

    @SerializedName("accruedInterest")
    public BigDecimal accruedInterest;

    @SerializedName("feesEstimationPercentage")
    public BigDecimal feesEstimationPercentage;

    /**
     * The field isCheckMifid is filled from the key checkMifid, following the same pattern as
     * isFundDici.
     */
    @SerializedName("checkMifid")
    public boolean isCheckMifid;

    @SerializedName("showPricingInfo")
    public boolean showPricingInfo;

    @SerializedName("feesPricingInfo")
    public List<FeesDetails> feesPricingInfo;

    @SerializedName("appropriatenessWarning")
    public AppropriatenessWarning appropriatenessWarning;

    @SerializedName("appropriatenessUnusualOrder")
    public List<String> appropriatenessUnusualOrder;

    @SerializedName("fundProvento")
    public boolean fundProvento;

    @SerializedName("conventionCIFAckDate")
    public String conventionCIFAckDate;

    public BigDecimal getAccruedInterest() {
        return accruedInterest;
    }

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    /**
     * Returns the list object itself. Adding or removing elements through the result changes this
     * response for every holder of it.
     */
    public List<String> getAppropriatenessUnusualOrder() {
        return appropriatenessUnusualOrder;
    }

    public AppropriatenessWarning getAppropriatenessWarning() {
        return appropriatenessWarning;
    }

    public String getCashAccountName() {
        return cashAccountName;
    }

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }


    public String getCashaccountCurrency() {
        return cashaccountCurrency;
    }

    public String getConventionCIFAckDate() {
        return conventionCIFAckDate;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getDivisor() {
        return divisor;
    }

    /**
     * Returns the same list reference Gson stored, which may be null or empty.
     */
    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public BigDecimal getEstimatedChangeRateFees() {
        return estimatedChangeRateFees;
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

    public BigDecimal getEstimatedGrossAmount() {
        return estimatedGrossAmount;
    }

    public String getEstimatedGrossAmountCurrency() {
        return estimatedGrossAmountCurrency;
    }

    public BigDecimal getEstimatedGrossAmountEuro() {
        return estimatedGrossAmountEuro;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * May return null when the JSON had no expirationDate key.
     */
    public Long getExpirationDate() {
        return expirationDate;
    }

    public String getExpirationType() {
        return expirationType;
    }

    public FeesEstimation getFeesEstimation() {
        return feesEstimation;
    }

    public BigDecimal getFeesEstimationPercentage() {
        return feesEstimationPercentage;
    }

    public List<FeesDetails> getFeesPricingInfo() {
        return feesPricingInfo;
    }

    public BigDecimal getFundBankFees() {
        return fundBankFees;
    }

    public String getFundClass() {
        return fundClass;
    }

    public String getFundClassificationName() {
        return fundClassificationName;
    }

    /**
     * Returns 0 both when the JSON sent 0 and when the key was missing.
     */
    public long getFundCutoffTime() {
        return fundCutoffTime;
    }

    public String getFundDiciDOcId() {
        return fundDiciDOcId;
    }

    public String getFundFiscalCategoryCode() {
        return fundFiscalCategoryCode;
    }

    public String getFundFiscalCategoryName() {
        return fundFiscalCategoryName;
    }

    public String getFundIssuer() {
        return fundIssuer;
    }

    public BigDecimal getFundIssuerFees() {
        return fundIssuerFees;
    }

    public BigDecimal getFundLastKnownValue() {
        return fundLastKnownValue;
    }

    public String getFundLastKnownValueCurrency() {
        return fundLastKnownValueCurrency;
    }

    public String getFundLastKnownValueDate() {
        return fundLastKnownValueDate;
    }

    public BigDecimal getFundLastKnownValueEur() {
        return fundLastKnownValueEur;
    }

    public String getInternalISIN() {
        return internalISIN;
    }

    public String getInternalStockexchangeId() {
        return internalStockexchangeId;
    }

    public String getOrderNatureCode() {
        return orderNatureCode;
    }

    public BigDecimal getLimitPrice() {
        return limitPrice;
    }

    public String getLimitUnitType() {
        return limitUnitType;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketMode() {
        return marketMode;
    }

    public String getMarketPhase() {
        return marketPhase;
    }

    /**
     * Returns the list parsed from listOcoOrders, or null if that key was absent.
     */
    public List<OcoOrders> getOcoOrderses() {
        return ocoOrderses;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNature() {
        return orderNature;
    }

    public String getOrderNatureLabel() {
        return orderNatureLabel;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public String getOtherInformation() {
        return otherInformation;
    }

    public List<OvaDisclaimers> getOvaDisclaimers() {
        return ovaDisclaimers;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public String getQuantityCurrency() {
        return quantityCurrency;
    }

    public String getSecurityAccountName() {
        return securityAccountName;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getSecurityClass() {
        return securityClass;
    }

    public String getSecurityClassLabel() {
        return securityClassLabel;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getStockexchangeId() {
        return stockexchangeId;
    }

    public String getStockexchangeName() {
        return stockexchangeName;
    }

    public String getTimestampOrder() {
        return timestampOrder;
    }

    /**
     * Backed by the field tprice.
     */
    public BigDecimal getTriggerPrice() {
        return tprice;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getWarrantNoticeDate() {
        return warrantNoticeDate;
    }

    /**
     * Backed by the field isCheckMifid, which Gson fills from the key checkMifid.
     */
    public boolean isCheckMifid() {
        return isCheckMifid;
    }

    public boolean isCheckWarrantId() {
        return isCheckWarrantId;
    }

    /**
     * Backed by isFundDici, filled from the key fundDici; false when that key is missing.
     */
    public boolean isFundDici() {
        return isFundDici;
    }

    public boolean isFundFees() {
        return isFundFees;
    }

    public boolean isFundProvento() {
        return fundProvento;
    }

    public boolean isIpoSwitchISIN() {
        return ipoSwitchISIN;
    }

    public boolean isPinOtp() {
        return pinOtp;
    }

    public boolean isRefusable() {
        return refusable;
    }

    public boolean isShowNoFeesExplanation() {
        return showNoFeesExplanation;
    }

    public boolean isShowPricingInfo() {
        return showPricingInfo;
    }

    /**
     * Stores the argument as given, null included, with no scale or sign check.
     */
    public void setAccruedInterest(BigDecimal accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    /**
     * Stores the argument as given, null included. Nothing here prevents zero, so code that later
     * divides by this value must check it first.
     */
    public void setDivisor(BigDecimal divisor) {
        this.divisor = divisor;
    }

    @Override
    public String toString() {
        // The fields are appended in a fixed order that differs from their declaration order.
        // String fields are wrapped in single quotes, while numbers, booleans, lists and nested
        // objects are not. StringBuilder.append writes a null reference as the text null, so a
        // null securityCode prints as securityCode='null'. With quantity 10 and securityClass
        // "EQ", the output starts OrderValidationDetailsResponse{securityClass='EQ', ... and later
        // contains quantity=10.
        final StringBuilder sb = new StringBuilder("OrderValidationDetailsResponse{");
        sb.append("securityClass='").append(securityClass).append('\'');
        sb.append(", securityCode='").append(securityCode).append('\'');
        sb.append(", timestampOrder='").append(timestampOrder).append('\'');
        sb.append(", securityCodeType='").append(securityCodeType).append('\'');
        sb.append(", alternateSecurityCode='").append(alternateSecurityCode).append('\'');
        sb.append(", quantityCurrency='").append(quantityCurrency).append('\'');
        sb.append(", securityName='").append(securityName).append('\'');
        sb.append(", stockexchangeId='").append(stockexchangeId).append('\'');
        sb.append(", internalStockexchangeId='").append(internalStockexchangeId).append('\'');
        sb.append(", stockexchangeName='").append(stockexchangeName).append('\'');
        sb.append(", estimatedFeesCurrency='").append(estimatedFeesCurrency).append('\'');
        sb.append(", cashAccountNumber='").append(cashAccountNumber).append('\'');
        sb.append(", estimatedGlobalNetAmountCurrency='").append(estimatedGlobalNetAmountCurrency).append('\'');
        sb.append(", cashaccountCurrency='").append(cashaccountCurrency).append('\'');
        sb.append(", cashAccountName='").append(cashAccountName).append('\'');
        sb.append(", market='").append(market).append('\'');
        sb.append(", currency='").append(currency).append('\'');
        sb.append(", orderNature='").append(orderNature).append('\'');
        sb.append(", orderNatureLabel='").append(orderNatureLabel).append('\'');
        sb.append(", unitType='").append(unitType).append('\'');
        // BigDecimal values print through BigDecimal.toString, which switches to exponent form for
        // small values. For example, 0.0000001 prints as 1E-7 and 12.50 prints with its trailing
        // zero.
        sb.append(", quantity=").append(quantity);
        sb.append(", limitPrice=").append(limitPrice);
        sb.append(", tprice=").append(tprice);
        sb.append(", limitUnitType='").append(limitUnitType).append('\'');
        sb.append(", securityClassLabel='").append(securityClassLabel).append('\'');
        sb.append(", orderType='").append(orderType).append('\'');
        sb.append(", orderTypeLabel='").append(orderTypeLabel).append('\'');
        sb.append(", securityAccountNumber='").append(securityAccountNumber).append('\'');
        sb.append(", securityAccountName='").append(securityAccountName).append('\'');
        sb.append(", paymentDate='").append(paymentDate).append('\'');
        sb.append(", estimatedGrossAmount=").append(estimatedGrossAmount);
        sb.append(", estimatedGrossAmountEuro=").append(estimatedGrossAmountEuro);
        sb.append(", estimatedFees=").append(estimatedFees);
        sb.append(", estimatedGlobalNetAmount=").append(estimatedGlobalNetAmount);
        sb.append(", warrantNoticeDate='").append(warrantNoticeDate).append('\'');
        // Primitive booleans print as true or false and never as null.
        sb.append(", isCheckWarrantId=").append(isCheckWarrantId);
        sb.append(", fundProvento=").append(fundProvento);
        sb.append(", orderDate='").append(orderDate).append('\'');
        sb.append(", orderReference='").append(orderReference).append('\'');
        sb.append(", marketPhase='").append(marketPhase).append('\'');
        sb.append(", marketMode='").append(marketMode).append('\'');
        sb.append(", expirationType='").append(expirationType).append('\'');
        sb.append(", estimatedGrossAmountCurrency='").append(estimatedGrossAmountCurrency).append('\'');
        // The Long wrapper prints null when absent, while fundCutoffTime below prints 0 in that
        // case.
        sb.append(", expirationDate=").append(expirationDate);
        sb.append(", fundClass='").append(fundClass).append('\'');
        sb.append(", fundFiscalCategoryCode='").append(fundFiscalCategoryCode).append('\'');
        sb.append(", fundLastKnownValue=").append(fundLastKnownValue);
        sb.append(", fundLastKnownValueEur=").append(fundLastKnownValueEur);
        sb.append(", fundLastKnownValueCurrency='").append(fundLastKnownValueCurrency).append('\'');
        sb.append(", fundLastKnownValueDate='").append(fundLastKnownValueDate).append('\'');
        sb.append(", fundCutoffTime=").append(fundCutoffTime);
        sb.append(", fundIssuer='").append(fundIssuer).append('\'');
        sb.append(", fundIssuerFees=").append(fundIssuerFees);
        sb.append(", fundBankFees=").append(fundBankFees);
        sb.append(", isFundDici=").append(isFundDici);
        sb.append(", fundDiciDOcId='").append(fundDiciDOcId).append('\'');
        sb.append(", isFundFees=").append(isFundFees);
        sb.append(", isCheckMifid=").append(isCheckMifid);
        sb.append(", exchangeRate=").append(exchangeRate);
        sb.append(", estimatedChangeRateFees=").append(estimatedChangeRateFees);
        sb.append(", otherInformation='").append(otherInformation).append('\'');
        sb.append(", orderNatureCode='").append(orderNatureCode).append('\'');
        sb.append(", fundClassificationName='").append(fundClassificationName).append('\'');
        sb.append(", fundFiscalCategoryName='").append(fundFiscalCategoryName).append('\'');
        sb.append(", ipoSwitchISIN=").append(ipoSwitchISIN);
        sb.append(", internalISIN='").append(internalISIN).append('\'');
        sb.append(", refusable=").append(refusable);
        sb.append(", pinOtp=").append(pinOtp);
        sb.append(", showNoFeesExplanation=").append(showNoFeesExplanation);
        // A nested object prints through its own toString, so what appears here depends on
        // FeesEstimation.
        sb.append(", feesEstimation=").append(feesEstimation);
        // A list prints as square brackets around its elements' toString output separated by comma
        // and space, for example [OvaDisclaimers{...}, OvaDisclaimers{...}]; a null list prints
        // null.
        sb.append(", ovaDisclaimers=").append(ovaDisclaimers);
        sb.append(", ocoOrderses=").append(ocoOrderses);
        sb.append(", divisor=").append(divisor);
        sb.append(", accruedInterest=").append(accruedInterest);
        sb.append(", feesEstimationPercentage=").append(feesEstimationPercentage);
        sb.append(", showPricingInfo=").append(showPricingInfo);
        sb.append(", feesPricingInfo=").append(feesPricingInfo);
        sb.append(", appropriatenessWarning=").append(appropriatenessWarning);
        sb.append(", appropriatenessUnusualOrder=").append(appropriatenessUnusualOrder);
        sb.append(", conventionCIFAckDate='").append(conventionCIFAckDate).append('\'');
        // errorMessage is appended last, just before the closing brace.
        sb.append(", errorMessage=").append(errorMessage);
        sb.append('}');
        return sb.toString();
    }
}
