/*
 * Holds the detail of one securities order as decoded from a JSON response by Gson, which matches
 * each key named in a @SerializedName annotation to the public field under it. Nearly every value,
 * including prices, quantities, amounts and dates, is kept as the raw text from the payload, so
 * any parsing or formatting is left to callers. Only feesEstimationPercentage and fallenQuantity
 * are BigDecimal, and cancellable and showNoFeesExplanation are booleans. Per-state breakdowns of
 * the order, an error list and a fees estimation arrive as nested lists and objects. The getters
 * and setters only read or write the public fields, and toString renders every field on one line.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.feesestimation.FeesEstimation;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * Gson fills an instance field by field, so a key missing from the payload leaves String, list,
 * object and BigDecimal fields null and boolean fields false; a JSON null for a boolean also
 * leaves it false. Many Java names differ from their keys, so trace a payload key by the
 * annotation value, not by the field name.
 */
public class OrderDetailResponse {

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;
    /**
     * From here on the field name often differs from the wire key: reference is read from
     * orderReference, name from securityName, and type further down from securityClassLabel.
     */
    @SerializedName("orderReference")
    public String reference;
    @SerializedName("securityName")
    public String name;
    /**
     * Filled from the securityCode key, with securityCodeType read from its own key; nothing here
     * checks the code's format, so the field holds whatever text the payload carries under
     * securityCode.
     */
    @SerializedName("securityCode")
    public String isin;
    @SerializedName("securityCodeType")
    public String securityCodeType;
    @SerializedName("securityClassLabel")
    public String type;
    /**
     * No setter exists for orderNatureCode, so only Gson or a direct assignment to the public
     * field writes it. It is read from a different key than orderNature, which feeds direction
     * below.
     */
    @SerializedName("orderNatureCode")
    public String orderNatureCode;
    @SerializedName("cashAccountCurrency")
    public String cashAccountCurrency;
    @SerializedName("quantityCurrency")
    public String quantityCurrency;
    /**
     * marketplace takes the stockexchangeName value, while stockexchangeId and
     * internalStockexchangeId keep two separate identifier strings.
     */
    @SerializedName("stockexchangeName")
    public String marketplace;
    @SerializedName("stockexchangeId")
    public String stockexchangeId;
    @SerializedName("internalStockexchangeId")
    public String internalStockexchangeId;
    /**
     * The order status and its label come from two separate keys, and nothing in this class keeps
     * them consistent with each other.
     */
    @SerializedName("orderStatus")
    public String status;
    @SerializedName("orderStatusLabel")
    public String statuslabel;
    /**
     * paymentMobility is filled from the market key, and direction below from orderNature.
     */
    @SerializedName("market")
    public String paymentMobility;
    @SerializedName("orderNature")
    public String direction;
    @SerializedName("currency")
    public String currency;
    @SerializedName("fundClassificationName")
    public String fundClassificationName;
    /**
     * initialQuantity reads the quantity key and amountAsked reads nominalAmountEur. Both stay
     * strings: a JSON number such as 12.50 is stored as its literal text "12.50", so callers must
     * parse it themselves before doing arithmetic.
     */
    @SerializedName("quantity")
    public String initialQuantity;
    @SerializedName("nominalAmountEur")
    public String amountAsked;
    /**
     * fundClasification is read from fundClass and is a separate value from fundClassificationName
     * above.
     */
    @SerializedName("fundClass")
    public String fundClasification;
    @SerializedName("fundFiscalCategoryName")
    public String fiscalCategory;
    /**
     * assetManager is filled from fundIssuer, and fiscalCategory above from
     * fundFiscalCategoryName.
     */
    @SerializedName("fundIssuer")
    public String assetManager;
    /**
     * phaseIpo is read from ipoOrderCategory, and accountOwnerName below from ipoOrderCreatorName.
     */
    @SerializedName("ipoOrderCategory")
    public String phaseIpo;
    @SerializedName("recordDate")
    public String recordDate;
    @SerializedName("ipoOrderCreatorName")
    public String accountOwnerName;
    @SerializedName("orderDateTransmission")
    public String orderDateTransmission;
    /**
     * chanel is filled from the orderChannel key.
     */
    @SerializedName("orderChannel")
    public String chanel;
    /**
     * validity holds the expirationDate text as received; no date parsing happens here.
     */
    @SerializedName("expirationDate")
    public String validity;
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("limitPrice")
    public String limitPrice;
    @SerializedName("limitUnitType")
    public String limitUnitType;
    @SerializedName("triggerPrice")
    public String triggerPrice;
    /**
     * tprice is read from the key of the same name and, like the limit, trigger and stop prices
     * around it, is kept as text.
     */
    @SerializedName("tprice")
    public String tprice;
    @SerializedName("stopPrice")
    public String stopPrice;
    /**
     * The currency for this amount arrives under a separate key, estimatedGrossAmountCurrency,
     * declared further down; nothing in this class ties an amount to its currency.
     */
    @SerializedName("estimatedGrossAmount")
    public String estimatedGrossAmount;
    @SerializedName("estimatedGlobalNetAmountCurrency")
    public String estimatedGlobalNetAmountCurrency;
    @SerializedName("estimatedFees")
    public String estimatedFees;
    @SerializedName("estimatedFeesCurrency")
    public String estimatedFeesCurrency;
    /**
     * netAmount is read from amountCharged, a different key from estimatedGlobalNetAmount, so the
     * two fields can hold different values.
     */
    @SerializedName("amountCharged")
    public String netAmount;
    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;
    @SerializedName("marketPhase")
    public String marketPhase;
    @SerializedName("marketMode")
    public String marketMode;
    /**
     * This, fundLastKnownValue and fundLastKnowValue are three separate fields read from three
     * separate keys; Gson fills each only from its own key.
     */
    @SerializedName("fundLastKnownValueEur")
    public String fundLastKnownValueEur;
    @SerializedName("exchangeFees")
    public String exchangeFees;
    @SerializedName("fundLastKnownValue")
    public String fundLastKnownValue;
    @SerializedName("fundLastKnownValueDate")
    public String fundLastKnownValueDate;
    @SerializedName("fundCutoffTime")
    public String fundCutOffTime;
    @SerializedName("outcomeDate")
    public String outcomeDate;
    @SerializedName("paymentDate")
    public String paymentDate;
    /**
     * The primary key string ends with a space. The key without the trailing space is accepted as
     * an alternate, so either spelling fills this field.
     */
    @SerializedName(value = "cancelledQuantity ", alternate = {"cancelledQuantity"})
    public String cancelledQuantity;
    @SerializedName("estimatedGlobalNetAmount")
    public String estimatedGlobalNetAmount;
    @SerializedName("executionType")
    public String executionType;
    @SerializedName("estimatedGrossAmountCurrency")
    public String estimatedGrossAmountCurrency;
    @SerializedName("fundBankFees")
    public String fundBankFees;
    @SerializedName("fundIssuerFees")
    public String fundIssuerFees;
    /**
     * The key spelling fundLastKnowValueCurrency differs from the field name; only the annotation
     * value decides the match, so changing that spelling would leave this field null for payloads
     * that use the current key.
     */
    @SerializedName("fundLastKnowValueCurrency")
    public String fundLastKnownValueCurrency;
    /**
     * Read from the key fundLastKnowValue, distinct from fundLastKnownValue above; each field can
     * be filled or null independently.
     */
    @SerializedName("fundLastKnowValue")
    public String fundLastKnowValue;
    /**
     * Null when the payload has no errorMessage key, so callers must check for null as well as for
     * an empty list.
     */
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;
    /**
     * A primitive boolean, so a missing key and an explicit false both give false.
     */
    @SerializedName("cancellable")
    public boolean cancellable;
    /**
     * The wire keys use the ode prefix while the first two fields spell out orderDetails; the
     * third field keeps the key name odeDetailsExecuted, and each getter and setter follows its
     * field name.
     */
    @SerializedName("odeDetailsAwaitingForExecution")
    public List<OrderDetailsAwaitingForExecution> orderDetailsAwaitingForExecution;
    @SerializedName("odeDetailsAwaitingCancellationCancelled")
    public List<OrderDetailsAwaitingCancellation> orderDetailsAwaitingCancellationCancelled;
    @SerializedName("odeDetailsExecuted")
    public List<OrderDetailExecuted> odeDetailsExecuted;
    /**
     * The nested estimation is decoded into its own object, or left null when the key is missing.
     */
    @SerializedName("feesEstimation")
    public FeesEstimation feesEstimation;
    /**
     * Gson builds this BigDecimal from either a JSON number or a numeric string, keeping the exact
     * decimal digits, so 0.35 stays 0.35 with no binary rounding. Text that is not a number makes
     * deserialization of the whole response fail.
     */
    @SerializedName("feesEstimationPercentage")
    public BigDecimal feesEstimationPercentage;
    /**
     * False when the key is missing, just like cancellable above.
     */
    @SerializedName("showNoFeesExplanation")
    public boolean showNoFeesExplanation;
    /**
     * Parsed the same way as feesEstimationPercentage: exact decimal digits, null when absent, and
     * a non-numeric value fails the whole decode.
     */
    @SerializedName("fallenQuantity")
    public BigDecimal fallenQuantity;


    /**
     * Both this getter and getSecutityAccountNumber below return the same field, so callers using
     * either name see the same value.
     */
    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getSecutityAccountNumber() {
        return securityAccountNumber;
    }

    /**
     * The only setter for securityAccountNumber is under the Secutity spelling; it writes the
     * field that both getters read.
     */
    public void setSecutityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public String getReference() {
        return reference;
    }

    /**
     * Like the other setters, this stores the argument as given, with no null check or trimming.
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public void setSecurityCodeType(String securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderNatureCode() {
        return orderNatureCode;
    }

    public String getCashAccountCurrency() {
        return cashAccountCurrency;
    }

    public void setCashAccountCurrency(String cashAccountCurrency) {
        this.cashAccountCurrency = cashAccountCurrency;
    }

    public String getQuantityCurrency() {
        return quantityCurrency;
    }

    public void setQuantityCurrency(String quantityCurrency) {
        this.quantityCurrency = quantityCurrency;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public String getStockexchangeId() {
        return stockexchangeId;
    }

    public void setStockexchangeId(String stockexchangeId) {
        this.stockexchangeId = stockexchangeId;
    }

    public String getInternalStockexchangeId() {
        return internalStockexchangeId;
    }

    public void setInternalStockexchangeId(String internalStockexchangeId) {
        this.internalStockexchangeId = internalStockexchangeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatuslabel() {
        return statuslabel;
    }

    public void setStatuslabel(String statuslabel) {
        this.statuslabel = statuslabel;
    }

    public String getPaymentMobility() {
        return paymentMobility;
    }

    public void setPaymentMobility(String paymentMobility) {
        this.paymentMobility = paymentMobility;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFundClassificationName() {
        return fundClassificationName;
    }

    public void setFundClassificationName(String fundClassificationName) {
        this.fundClassificationName = fundClassificationName;
    }

    public String getInitialQuantity() {
        return initialQuantity;
    }

    public void setInitialQuantity(String initialQuantity) {
        this.initialQuantity = initialQuantity;
    }

    public String getAmountAsked() {
        return amountAsked;
    }

    public void setAmountAsked(String amountAsked) {
        this.amountAsked = amountAsked;
    }

    public String getFundClasification() {
        return fundClasification;
    }

    public void setFundClasification(String fundClasification) {
        this.fundClasification = fundClasification;
    }

    public String getFiscalCategory() {
        return fiscalCategory;
    }

    public void setFiscalCategory(String fiscalCategory) {
        this.fiscalCategory = fiscalCategory;
    }

    public String getAssetManager() {
        return assetManager;
    }

    public void setAssetManager(String assetManager) {
        this.assetManager = assetManager;
    }

    public String getPhaseIpo() {
        return phaseIpo;
    }

    public void setPhaseIpo(String phaseIpo) {
        this.phaseIpo = phaseIpo;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getAccountOwnerName() {
        return accountOwnerName;
    }

    public void setAccountOwnerName(String accountOwnerName) {
        this.accountOwnerName = accountOwnerName;
    }

    public String getOrderDateTransmission() {
        return orderDateTransmission;
    }

    public void setOrderDateTransmission(String orderDateTransmission) {
        this.orderDateTransmission = orderDateTransmission;
    }

    public String getChanel() {
        return chanel;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getLimitUnitType() {
        return limitUnitType;
    }

    public void setLimitUnitType(String limitUnitType) {
        this.limitUnitType = limitUnitType;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public String getTprice() {
        return tprice;
    }

    public void setTprice(String tprice) {
        this.tprice = tprice;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public String getEstimatedGrossAmount() {
        return estimatedGrossAmount;
    }

    public void setEstimatedGrossAmount(String estimatedGrossAmount) {
        this.estimatedGrossAmount = estimatedGrossAmount;
    }

    public String getEstimatedGlobalNetAmountCurrency() {
        return estimatedGlobalNetAmountCurrency;
    }

    public void setEstimatedGlobalNetAmountCurrency(String estimatedGlobalNetAmountCurrency) {
        this.estimatedGlobalNetAmountCurrency = estimatedGlobalNetAmountCurrency;
    }

    public String getEstimatedFees() {
        return estimatedFees;
    }

    public void setEstimatedFees(String estimatedFees) {
        this.estimatedFees = estimatedFees;
    }

    public String getEstimatedFeesCurrency() {
        return estimatedFeesCurrency;
    }

    public void setEstimatedFeesCurrency(String estimatedFeesCurrency) {
        this.estimatedFeesCurrency = estimatedFeesCurrency;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }

    public void setCashAccountNumber(String cashAccountNumber) {
        this.cashAccountNumber = cashAccountNumber;
    }

    public String getMarketPhase() {
        return marketPhase;
    }

    public void setMarketPhase(String marketPhase) {
        this.marketPhase = marketPhase;
    }

    public String getMarketMode() {
        return marketMode;
    }

    public void setMarketMode(String marketMode) {
        this.marketMode = marketMode;
    }

    public String getFundLastKnownValueEur() {
        return fundLastKnownValueEur;
    }

    public void setFundLastKnownValueEur(String fundLastKnownValueEur) {
        this.fundLastKnownValueEur = fundLastKnownValueEur;
    }

    public String getExchangeFees() {
        return exchangeFees;
    }

    public void setExchangeFees(String exchangeFees) {
        this.exchangeFees = exchangeFees;
    }

    public String getFundLastKnownValue() {
        return fundLastKnownValue;
    }

    public void setFundLastKnownValue(String fundLastKnownValue) {
        this.fundLastKnownValue = fundLastKnownValue;
    }

    public String getFundLastKnownValueDate() {
        return fundLastKnownValueDate;
    }

    public void setFundLastKnownValueDate(String fundLastKnownValueDate) {
        this.fundLastKnownValueDate = fundLastKnownValueDate;
    }

    public String getFundCutOffTime() {
        return fundCutOffTime;
    }

    public void setFundCutOffTime(String fundCutOffTime) {
        this.fundCutOffTime = fundCutOffTime;
    }

    public String getOutcomeDate() {
        return outcomeDate;
    }

    public void setOutcomeDate(String outcomeDate) {
        this.outcomeDate = outcomeDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getCancelledQuantity() {
        return cancelledQuantity;
    }

    public void setCancelledQuantity(String cancelledQuantity) {
        this.cancelledQuantity = cancelledQuantity;
    }

    public String getEstimatedGlobalNetAmount() {
        return estimatedGlobalNetAmount;
    }

    public void setEstimatedGlobalNetAmount(String estimatedGlobalNetAmount) {
        this.estimatedGlobalNetAmount = estimatedGlobalNetAmount;
    }

    public String getExecutionType() {
        return executionType;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    public String getEstimatedGrossAmountCurrency() {
        return estimatedGrossAmountCurrency;
    }

    public void setEstimatedGrossAmountCurrency(String estimatedGrossAmountCurrency) {
        this.estimatedGrossAmountCurrency = estimatedGrossAmountCurrency;
    }

    public String getFundBankFees() {
        return fundBankFees;
    }

    public void setFundBankFees(String fundBankFees) {
        this.fundBankFees = fundBankFees;
    }

    public String getFundIssuerFees() {
        return fundIssuerFees;
    }

    public void setFundIssuerFees(String fundIssuerFees) {
        this.fundIssuerFees = fundIssuerFees;
    }

    public String getFundLastKnownValueCurrency() {
        return fundLastKnownValueCurrency;
    }

    public void setFundLastKnownValueCurrency(String fundLastKnownValueCurrency) {
        this.fundLastKnownValueCurrency = fundLastKnownValueCurrency;
    }

    public String getFundLastKnowValue() {
        return fundLastKnowValue;
    }

    public void setFundLastKnowValue(String fundLastKnowValue) {
        this.fundLastKnowValue = fundLastKnowValue;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it are seen by
     * this response; the other list getters behave the same way.
     */
    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(List<ErrorMessage> errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the primitive value, so a caller cannot tell an absent key from an explicit false.
     */
    public boolean getCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public List<OrderDetailsAwaitingForExecution> getOrderDetailsAwaitingForExecution() {
        return orderDetailsAwaitingForExecution;
    }

    public void setOrderDetailsAwaitingForExecution(List<OrderDetailsAwaitingForExecution> orderDetailsAwaitingForExecution) {
        this.orderDetailsAwaitingForExecution = orderDetailsAwaitingForExecution;
    }

    public List<OrderDetailsAwaitingCancellation> getOrderDetailsAwaitingCancellationCancelled() {
        return orderDetailsAwaitingCancellationCancelled;
    }

    public void setOrderDetailsAwaitingCancellationCancelled(List<OrderDetailsAwaitingCancellation> orderDetailsAwaitingCancellationCancelled) {
        this.orderDetailsAwaitingCancellationCancelled = orderDetailsAwaitingCancellationCancelled;
    }

    /**
     * Named after the odeDetailsExecuted field rather than spelling out orderDetails like the two
     * list getters above it.
     */
    public List<OrderDetailExecuted> getOdeDetailsExecuted() {
        return odeDetailsExecuted;
    }

    public void setOdeDetailsExecuted(List<OrderDetailExecuted> odeDetailsExecuted) {
        this.odeDetailsExecuted = odeDetailsExecuted;
    }

    /**
     * This getter and the next three have no matching setters; their fields are written only by
     * Gson or by direct assignment to the public field.
     */
    public FeesEstimation getFeesEstimation() {
        return feesEstimation;
    }

    public BigDecimal getFeesEstimationPercentage() {
        return feesEstimationPercentage;
    }

    public boolean getShowNoFeesExplanation() {
        return showNoFeesExplanation;
    }

    public BigDecimal getFallenQuantity() {
        return fallenQuantity;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null', the same as
        // the text null. Booleans, BigDecimals, lists and the nested estimation print unquoted
        // through their own toString, and a null list prints as null. errorMessage is appended
        // last, not in declaration order. For example, reference R1 with cancellable false renders
        // as reference='R1' and cancellable=false inside OrderDetailResponse{...}.
        return "OrderDetailResponse{" +
                "securityAccountNumber='" + securityAccountNumber + '\'' +
                ", reference='" + reference + '\'' +
                ", name='" + name + '\'' +
                ", isin='" + isin + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", type='" + type + '\'' +
                ", orderNatureCode='" + orderNatureCode + '\'' +
                ", cashAccountCurrency='" + cashAccountCurrency + '\'' +
                ", quantityCurrency='" + quantityCurrency + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", stockexchangeId='" + stockexchangeId + '\'' +
                ", internalStockexchangeId='" + internalStockexchangeId + '\'' +
                ", status='" + status + '\'' +
                ", statuslabel='" + statuslabel + '\'' +
                ", paymentMobility='" + paymentMobility + '\'' +
                ", direction='" + direction + '\'' +
                ", currency='" + currency + '\'' +
                ", fundClassificationName='" + fundClassificationName + '\'' +
                ", initialQuantity='" + initialQuantity + '\'' +
                ", amountAsked='" + amountAsked + '\'' +
                ", fundClasification='" + fundClasification + '\'' +
                ", fiscalCategory='" + fiscalCategory + '\'' +
                ", assetManager='" + assetManager + '\'' +
                ", phaseIpo='" + phaseIpo + '\'' +
                ", recordDate='" + recordDate + '\'' +
                ", accountOwnerName='" + accountOwnerName + '\'' +
                ", orderDateTransmission='" + orderDateTransmission + '\'' +
                ", chanel='" + chanel + '\'' +
                ", validity='" + validity + '\'' +
                ", orderType='" + orderType + '\'' +
                ", limitPrice='" + limitPrice + '\'' +
                ", limitUnitType='" + limitUnitType + '\'' +
                ", triggerPrice='" + triggerPrice + '\'' +
                ", tprice='" + tprice + '\'' +
                ", stopPrice='" + stopPrice + '\'' +
                ", estimatedGrossAmount='" + estimatedGrossAmount + '\'' +
                ", estimatedGlobalNetAmountCurrency='" + estimatedGlobalNetAmountCurrency + '\'' +
                ", estimatedFees='" + estimatedFees + '\'' +
                ", estimatedFeesCurrency='" + estimatedFeesCurrency + '\'' +
                ", netAmount='" + netAmount + '\'' +
                ", cashAccountNumber='" + cashAccountNumber + '\'' +
                ", marketPhase='" + marketPhase + '\'' +
                ", marketMode='" + marketMode + '\'' +
                ", fundLastKnownValueEur='" + fundLastKnownValueEur + '\'' +
                ", exchangeFees='" + exchangeFees + '\'' +
                ", fundLastKnownValue='" + fundLastKnownValue + '\'' +
                ", fundLastKnownValueDate='" + fundLastKnownValueDate + '\'' +
                ", fundCutOffTime='" + fundCutOffTime + '\'' +
                ", outcomeDate='" + outcomeDate + '\'' +
                ", paymentDate='" + paymentDate + '\'' +
                ", cancelledQuantity='" + cancelledQuantity + '\'' +
                ", estimatedGlobalNetAmount='" + estimatedGlobalNetAmount + '\'' +
                ", executionType='" + executionType + '\'' +
                ", estimatedGrossAmountCurrency='" + estimatedGrossAmountCurrency + '\'' +
                ", fundBankFees='" + fundBankFees + '\'' +
                ", fundIssuerFees='" + fundIssuerFees + '\'' +
                ", fundLastKnownValueCurrency='" + fundLastKnownValueCurrency + '\'' +
                ", fundLastKnowValue='" + fundLastKnowValue + '\'' +
                ", cancellable=" + cancellable +
                ", orderDetailsAwaitingForExecution=" + orderDetailsAwaitingForExecution +
                ", orderDetailsAwaitingCancellationCancelled=" + orderDetailsAwaitingCancellationCancelled +
                ", odeDetailsExecuted=" + odeDetailsExecuted +
                ", feesEstimation=" + feesEstimation +
                ", feesEstimationPercentage=" + feesEstimationPercentage +
                ", showNoFeesExplanation=" + showNoFeesExplanation +
                ", fallenQuantity=" + fallenQuantity +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
