/*
 * Gathers the full detail of one order into a flat holder. It has many strings, two booleans, two
 * BigDecimal values, one FeesEstimationBM and four lists: three of per-state detail types from
 * this package and one of ErrorMessage entries. Every member is a public field with a plain getter
 * and setter, so data goes in and out by direct field access or accessors, and no call depends on
 * another being made first. Nothing is validated, derived or copied, because each accessor reads
 * or writes the field reference itself. toString concatenates every field and descends into nested
 * objects through their own toString.
 */
package com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.math.BigDecimal;
import java.util.List;

/**
 * There is no explicit constructor, so a new instance has every reference field null and both
 * booleans false. Accessors are ordered alphabetically while fields and toString follow
 * declaration order, so a new field needs its getter, setter and toString entry each added by hand
 * in this class.
 */
public class OrderDetailsBM {
    /**
     * From here down to fundLastKnowValue every field is a String, including those named for
     * quantities, amounts, prices and dates; none is parsed here, so a caller that compares or
     * sums them must convert first.
     */
    public String securityAccountNumber;
    public String reference;
    public String name;
    public String isin;
    public String securityCodeType;
    public String type;
    public String orderNatureCode;
    public String cashAccountCurrency;
    public String quantityCurrency;
    public String marketplace;
    public String stockexchangeId;
    public String internalStockexchangeId;
    /**
     * status and statusLabel are written independently, and nothing keeps the label in step with
     * the status value.
     */
    public String status;
    public String statusLabel;
    public String paymentMobility;
    public String direction;
    public String currency;
    public String fundClassificationName;
    /**
     * initialQuantity and amountAsked are strings while fallenQuantity below is a BigDecimal, so
     * quantities on the same order arrive in two types and must be converted before they can be
     * compared.
     */
    public String initialQuantity;
    public String amountAsked;
    public String fundClassification;
    public String fiscalCategory;
    public String assetManager;
    public String phaseIpo;
    public String recordDate;
    public String accountOwnerName;
    public String orderDateTransmission;
    public String channel;
    /**
     * validity, orderType and the other order settings are stored as received strings; no
     * enumeration restricts what values they may hold.
     */
    public String validity;
    public String orderType;
    /**
     * limitPrice, triggerPrice, tprice and stopPrice are independent strings; setting one never
     * fills or clears another.
     */
    public String limitPrice;
    public String limitUnitType;
    public String triggerPrice;
    public String tprice;
    public String stopPrice;
    /**
     * Amounts and their currencies sit in separate fields, and the only link between, say,
     * estimatedGrossAmount and estimatedGrossAmountCurrency declared further down is their names.
     */
    public String estimatedGrossAmount;
    public String estimatedGlobalNetAmountCurrency;
    public String estimatedFees;
    public String estimatedFeesCurrency;
    public String netAmount;
    public String cashAccountNumber;
    public String marketPhase;
    public String marketMode;
    public String fundLastKnownValueEur;
    public String exchangeFees;
    public String fundLastKnownValue;
    public String fundLastKnownValueDate;
    public String fundCutOffTime;
    public String outcomeDate;
    public String paymentDate;
    public String cancelledQuantity;
    public String estimatedGlobalNetAmount;
    public String executionType;
    public String estimatedGrossAmountCurrency;
    public String fundBankFees;
    public String fundIssuerFees;
    public String fundLastKnownValueCurrency;
    /**
     * fundLastKnowValue is a separate field from fundLastKnownValue above, with its own getter and
     * setter; writing one leaves the other unchanged, and toString prints both.
     */
    public String fundLastKnowValue;
    /**
     * cancellable is a primitive boolean, so an instance reports false until setCancellable or a
     * direct write changes it; an unset value cannot be told apart from an explicit false.
     */
    public boolean cancellable;
    /**
     * The three detail lists start null rather than empty, since no initializer creates them, so a
     * reader must check for null before iterating; the setters keep whatever list object is passed
     * and the getters return that same object.
     */
    public List<OrderDetailsAwaitingForExecutionBM> orderDetailsAwaitingForExecution;
    public List<OrderDetailsAwaitingCancellationBM> orderDetailsAwaitingCancellationCancelled;
    public List<OrderDetailExecutedBM> orderDetailsExecuted;
    /**
     * feesEstimationPercentage and fallenQuantity are the only BigDecimal fields; BigDecimal keeps
     * its scale, so 1.50 and 1.5 print differently in toString even though compareTo treats them
     * as equal.
     */
    public BigDecimal feesEstimationPercentage;
    /**
     * Like cancellable, showNoFeesExplanation is false whenever it has never been set.
     */
    public boolean showNoFeesExplanation;
    public BigDecimal fallenQuantity;
    /**
     * errorMessage sits beside the order data, so one instance can carry both values and errors;
     * nothing here requires either to be empty when the other is filled.
     */
    public List<ErrorMessage> errorMessage;
    /**
     * feesEstimation is a single nested object rather than a list, and starts null like the other
     * references.
     */
    public FeesEstimationBM feesEstimation;

    public String getAccountOwnerName() {
        return accountOwnerName;
    }

    public String getAmountAsked() {
        return amountAsked;
    }

    public String getAssetManager() {
        return assetManager;
    }

    /**
     * The boolean getter uses the get prefix rather than is, so a tool that expects isCancellable
     * will not find that name here.
     */
    public boolean getCancellable() {
        return cancellable;
    }

    public String getCancelledQuantity() {
        return cancelledQuantity;
    }

    public String getCashAccountCurrency() {
        return cashAccountCurrency;
    }

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }

    public String getChannel() {
        return channel;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows in this object and
     * in later toString output.
     */
    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public String getEstimatedFees() {
        return estimatedFees;
    }

    public String getEstimatedFeesCurrency() {
        return estimatedFeesCurrency;
    }

    public String getEstimatedGlobalNetAmount() {
        return estimatedGlobalNetAmount;
    }

    public String getEstimatedGlobalNetAmountCurrency() {
        return estimatedGlobalNetAmountCurrency;
    }

    public String getEstimatedGrossAmount() {
        return estimatedGrossAmount;
    }

    public String getEstimatedGrossAmountCurrency() {
        return estimatedGrossAmountCurrency;
    }

    public String getExchangeFees() {
        return exchangeFees;
    }

    public String getExecutionType() {
        return executionType;
    }

    /**
     * Returns the stored BigDecimal, or null if never set; BigDecimal is immutable, so sharing the
     * reference cannot alter this object's value.
     */
    public BigDecimal getFallenQuantity() {
        return fallenQuantity;
    }

    /**
     * Returns the nested object by reference, or null if it was never set.
     */
    public FeesEstimationBM getFeesEstimation() {
        return feesEstimation;
    }

    public BigDecimal getFeesEstimationPercentage() {
        return feesEstimationPercentage;
    }

    public String getFiscalCategory() {
        return fiscalCategory;
    }

    public String getFundBankFees() {
        return fundBankFees;
    }

    public String getFundClassification() {
        return fundClassification;
    }

    public String getFundClassificationName() {
        return fundClassificationName;
    }

    public String getFundCutOffTime() {
        return fundCutOffTime;
    }

    public String getFundIssuerFees() {
        return fundIssuerFees;
    }

    /**
     * Reads fundLastKnowValue, not fundLastKnownValue; the two getters differ by one letter, so
     * check which one a caller needs.
     */
    public String getFundLastKnowValue() {
        return fundLastKnowValue;
    }

    public String getFundLastKnownValue() {
        return fundLastKnownValue;
    }

    public String getFundLastKnownValueCurrency() {
        return fundLastKnownValueCurrency;
    }

    public String getFundLastKnownValueDate() {
        return fundLastKnownValueDate;
    }

    public String getFundLastKnownValueEur() {
        return fundLastKnownValueEur;
    }

    public String getInitialQuantity() {
        return initialQuantity;
    }

    public String getInternalStockexchangeId() {
        return internalStockexchangeId;
    }

    public String getIsin() {
        return isin;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public String getLimitUnitType() {
        return limitUnitType;
    }

    public String getMarketMode() {
        return marketMode;
    }

    public String getMarketPhase() {
        return marketPhase;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public String getName() {
        return name;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getOrderDateTransmission() {
        return orderDateTransmission;
    }

    /**
     * Returns the list typed for OrderDetailsAwaitingCancellationBM elements, the same reference
     * the setter stored, or null.
     */
    public List<OrderDetailsAwaitingCancellationBM> getOrderDetailsAwaitingCancellationCancelled() {
        return orderDetailsAwaitingCancellationCancelled;
    }

    public List<OrderDetailsAwaitingForExecutionBM> getOrderDetailsAwaitingForExecution() {
        return orderDetailsAwaitingForExecution;
    }

    /**
     * The element type here is OrderDetailExecutedBM, with singular Detail, unlike the element
     * types of the other two lists.
     */
    public List<OrderDetailExecutedBM> getOrderDetailsExecuted() {
        return orderDetailsExecuted;
    }

    public String getOrderNatureCode() {
        return orderNatureCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOutcomeDate() {
        return outcomeDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMobility() {
        return paymentMobility;
    }

    public String getPhaseIpo() {
        return phaseIpo;
    }

    public String getQuantityCurrency() {
        return quantityCurrency;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getReference() {
        return reference;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    /**
     * Uses the same get prefix for a boolean as getCancellable; the value is false until set.
     */
    public boolean getShowNoFeesExplanation() {
        return showNoFeesExplanation;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getStockexchangeId() {
        return stockexchangeId;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public String getTprice() {
        return tprice;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    /**
     * Returns type, a plain String with no dedicated class behind it, so any value a caller stores
     * is accepted.
     */
    public String getType() {
        return type;
    }

    public String getValidity() {
        return validity;
    }

    public void setAccountOwnerName(String accountOwnerName) {
        this.accountOwnerName = accountOwnerName;
    }

    public void setAmountAsked(String amountAsked) {
        this.amountAsked = amountAsked;
    }

    public void setAssetManager(String assetManager) {
        this.assetManager = assetManager;
    }

    /**
     * Takes a primitive, so there is no null case; passing false cannot be told apart from never
     * calling this.
     */
    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setCancelledQuantity(String cancelledQuantity) {
        this.cancelledQuantity = cancelledQuantity;
    }

    public void setCashAccountCurrency(String cashAccountCurrency) {
        this.cashAccountCurrency = cashAccountCurrency;
    }

    public void setCashAccountNumber(String cashAccountNumber) {
        this.cashAccountNumber = cashAccountNumber;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Stores the caller's list reference without copying; passing null clears it, and later
     * changes the caller makes to the list appear here.
     */
    public void setErrorMessage(List<ErrorMessage> errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setEstimatedFees(String estimatedFees) {
        this.estimatedFees = estimatedFees;
    }

    public void setEstimatedFeesCurrency(String estimatedFeesCurrency) {
        this.estimatedFeesCurrency = estimatedFeesCurrency;
    }

    public void setEstimatedGlobalNetAmount(String estimatedGlobalNetAmount) {
        this.estimatedGlobalNetAmount = estimatedGlobalNetAmount;
    }

    public void setEstimatedGlobalNetAmountCurrency(String estimatedGlobalNetAmountCurrency) {
        this.estimatedGlobalNetAmountCurrency = estimatedGlobalNetAmountCurrency;
    }

    public void setEstimatedGrossAmount(String estimatedGrossAmount) {
        this.estimatedGrossAmount = estimatedGrossAmount;
    }

    public void setEstimatedGrossAmountCurrency(String estimatedGrossAmountCurrency) {
        this.estimatedGrossAmountCurrency = estimatedGrossAmountCurrency;
    }

    public void setExchangeFees(String exchangeFees) {
        this.exchangeFees = exchangeFees;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    /**
     * Accepts null, which toString then prints as null; no scale or sign check is made on the
     * value.
     */
    public void setFallenQuantity(BigDecimal fallenQuantity) {
        this.fallenQuantity = fallenQuantity;
    }

    /**
     * Stores the reference as given, with no copy.
     */
    public void setFeesEstimation(FeesEstimationBM feesEstimation) {
        this.feesEstimation = feesEstimation;
    }

    public void setFeesEstimationPercentage(BigDecimal feesEstimationPercentage) {
        this.feesEstimationPercentage = feesEstimationPercentage;
    }

    public void setFiscalCategory(String fiscalCategory) {
        this.fiscalCategory = fiscalCategory;
    }

    public void setFundBankFees(String fundBankFees) {
        this.fundBankFees = fundBankFees;
    }

    public void setFundClassification(String fundClassification) {
        this.fundClassification = fundClassification;
    }

    public void setFundClassificationName(String fundClassificationName) {
        this.fundClassificationName = fundClassificationName;
    }

    public void setFundCutOffTime(String fundCutOffTime) {
        this.fundCutOffTime = fundCutOffTime;
    }

    public void setFundIssuerFees(String fundIssuerFees) {
        this.fundIssuerFees = fundIssuerFees;
    }

    /**
     * Writes fundLastKnowValue only; fundLastKnownValue is set through setFundLastKnownValue.
     */
    public void setFundLastKnowValue(String fundLastKnowValue) {
        this.fundLastKnowValue = fundLastKnowValue;
    }

    public void setFundLastKnownValue(String fundLastKnownValue) {
        this.fundLastKnownValue = fundLastKnownValue;
    }

    public void setFundLastKnownValueCurrency(String fundLastKnownValueCurrency) {
        this.fundLastKnownValueCurrency = fundLastKnownValueCurrency;
    }

    public void setFundLastKnownValueDate(String fundLastKnownValueDate) {
        this.fundLastKnownValueDate = fundLastKnownValueDate;
    }

    public void setFundLastKnownValueEur(String fundLastKnownValueEur) {
        this.fundLastKnownValueEur = fundLastKnownValueEur;
    }

    public void setInitialQuantity(String initialQuantity) {
        this.initialQuantity = initialQuantity;
    }

    public void setInternalStockexchangeId(String internalStockexchangeId) {
        this.internalStockexchangeId = internalStockexchangeId;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public void setLimitUnitType(String limitUnitType) {
        this.limitUnitType = limitUnitType;
    }

    public void setMarketMode(String marketMode) {
        this.marketMode = marketMode;
    }

    public void setMarketPhase(String marketPhase) {
        this.marketPhase = marketPhase;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public void setOrderDateTransmission(String orderDateTransmission) {
        this.orderDateTransmission = orderDateTransmission;
    }

    /**
     * The list reference is stored as is, so one list ends up shared between holders if a caller
     * passes it to more than one.
     */
    public void setOrderDetailsAwaitingCancellationCancelled(List<OrderDetailsAwaitingCancellationBM> orderDetailsAwaitingCancellationCancelled) {
        this.orderDetailsAwaitingCancellationCancelled = orderDetailsAwaitingCancellationCancelled;
    }

    public void setOrderDetailsAwaitingForExecution(List<OrderDetailsAwaitingForExecutionBM> orderDetailsAwaitingForExecution) {
        this.orderDetailsAwaitingForExecution = orderDetailsAwaitingForExecution;
    }

    public void setOrderDetailsExecuted(List<OrderDetailExecutedBM> orderDetailsExecuted) {
        this.orderDetailsExecuted = orderDetailsExecuted;
    }

    public void setOrderNatureCode(String orderNatureCode) {
        this.orderNatureCode = orderNatureCode;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOutcomeDate(String outcomeDate) {
        this.outcomeDate = outcomeDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentMobility(String paymentMobility) {
        this.paymentMobility = paymentMobility;
    }

    public void setPhaseIpo(String phaseIpo) {
        this.phaseIpo = phaseIpo;
    }

    public void setQuantityCurrency(String quantityCurrency) {
        this.quantityCurrency = quantityCurrency;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setSecurityCodeType(String securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    /**
     * Like setCancellable, this is a primitive setter with no null case.
     */
    public void setShowNoFeesExplanation(boolean showNoFeesExplanation) {
        this.showNoFeesExplanation = showNoFeesExplanation;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setStockexchangeId(String stockexchangeId) {
        this.stockexchangeId = stockexchangeId;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    /**
     * Sets tprice alone; triggerPrice and stopPrice have their own setters and are not touched.
     */
    public void setTprice(String tprice) {
        this.tprice = tprice;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Setters may be called in any order or not at all, since no field here is derived from or
     * checked against another.
     */
    public void setValidity(String validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        // Prints the string fields in declaration order, wrapped in single quotes, then the
        // non-string fields unquoted, with feesEstimation moved ahead of feesEstimationPercentage.
        // A null string shows as 'null' and a null list as bare null, and lists print through
        // their own toString, pulling in each element's toString. Every field is included, account
        // numbers and accountOwnerName among them, so all of it goes wherever this string is
        // logged.
        return "OrderDetailsBM{" +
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
                ", statusLabel='" + statusLabel + '\'' +
                ", paymentMobility='" + paymentMobility + '\'' +
                ", direction='" + direction + '\'' +
                ", currency='" + currency + '\'' +
                ", fundClassificationName='" + fundClassificationName + '\'' +
                ", initialQuantity='" + initialQuantity + '\'' +
                ", amountAsked='" + amountAsked + '\'' +
                ", fundClassification='" + fundClassification + '\'' +
                ", fiscalCategory='" + fiscalCategory + '\'' +
                ", assetManager='" + assetManager + '\'' +
                ", phaseIpo='" + phaseIpo + '\'' +
                ", recordDate='" + recordDate + '\'' +
                ", accountOwnerName='" + accountOwnerName + '\'' +
                ", orderDateTransmission='" + orderDateTransmission + '\'' +
                ", channel='" + channel + '\'' +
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
                ", orderDetailsExecuted=" + orderDetailsExecuted +
                ", feesEstimation=" + feesEstimation +
                ", feesEstimationPercentage=" + feesEstimationPercentage +
                ", showNoFeesExplanation=" + showNoFeesExplanation +
                ", fallenQuantity=" + fallenQuantity +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
