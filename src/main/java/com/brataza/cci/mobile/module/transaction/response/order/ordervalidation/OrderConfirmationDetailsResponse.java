package com.brataza.cci.mobile.module.transaction.response.order.ordervalidation;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the order confirmation details. The spell check is suppressed because many JSON
 * keys are domain abbreviations.
 */
@SuppressWarnings("SpellCheckingInspection")
public class OrderConfirmationDetailsResponse implements Serializable {
    @SerializedName("securityClass")
    public String securityClass;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("timestampOrder")
    public String timestampOrder;
    @SerializedName("quantityCurrency")
    public String quantityCurrency;
    @SerializedName("securityCodeType")
    public String securityCodeType;
    @SerializedName("estimatedFeesCurrency")
    public String estimatedFeesCurrency;
    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;
    @SerializedName("securityClassLabel")
    public String securityClassLabel;
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("stockexchangeId")
    public String stockexchangeId;
    @SerializedName("estimatedGrossAmountCurrency")
    public String estimatedGrossAmountCurrency;
    /**
     * This amount is held separately from estimatedGrossAmount, which has its own currency field.
     */
    @SerializedName("estimatedGrossAmountEur")
    public BigDecimal estimatedGrossAmountEur;
    @SerializedName("stockexchangeName")
    public String stockexchangeName;
    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;
    @SerializedName("estimatedGlobalNetAmountCurrency")
    public String estimatedGlobalNetAmountCurrency;
    @SerializedName("cashAccountCurrency")
    public String cashAccountCurrency;
    @SerializedName("cashAccountName")
    public String cashAccountName;
    @SerializedName("market")
    public String market;
    /**
     * Prices, quantities and amounts use BigDecimal to keep exact decimals. Any missing one is
     * null, so callers must check for null before doing arithmetic.
     */
    @SerializedName("limitPrice")
    public BigDecimal limitPrice;  /// big decimal
    /**
     * The JSON key "tprice" maps to this field, and it is read through getTriggerPrice().
     */
    @SerializedName("tprice")
    public BigDecimal tprice; // trigger price big decimal
    @SerializedName("limitUnitType")
    public String limitUnitType;
    @SerializedName("currency")
    public String currency;
    @SerializedName("orderNature")
    public String orderNature;
    @SerializedName("orderNatureLabel")
    public String orderNatureLabel;
    @SerializedName("unitType")
    public String unitType;
    @SerializedName("fundClassificationName")
    public String fundClassificationName;
    @SerializedName("fundFiscalCategoryName")
    public String fundFiscalCategoryName;
    @SerializedName("quantity")
    public BigDecimal quantity; //// big decimal
    @SerializedName("orderType")
    public String orderType;
    @SerializedName("orderTypeLabel")
    public String orderTypeLabel;
    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;
    @SerializedName("securityAccountName")
    public String securityAccountName;
    @SerializedName("paymentDate")
    public String paymentDate;
    @SerializedName("estimatedGrossAmount")
    public BigDecimal estimatedGrossAmount; // big decimal
    @SerializedName("askedPrice")
    public BigDecimal askedPrice; //// big decimal
    @SerializedName("estimatedFees")
    public BigDecimal estimatedFees; // big decimal
    @SerializedName("estimatedGlobalNetAmount")
    public BigDecimal estimatedGlobalNetAmount; // big decimal
    @SerializedName("warrantNoticeDate")
    public String warrantNoticeDate;
    /**
     * Primitive booleans default to false when the key is absent.
     */
    @SerializedName("isCheckWarrantId")
    public boolean isCheckWarrantId;
    @SerializedName("fundProvento")
    public boolean fundProvento;
    @SerializedName("orderDate")
    public String orderDate;
    @SerializedName("orderReference")
    public String orderReference;
    @SerializedName("marketPhase")
    public String marketPhase;
    @SerializedName("marketMode")
    public String marketMode;
    @SerializedName("expirationType")
    public String expirationType;
    /**
     * A boxed Long, so an absent expiration stays null. This differs from fundCutoffTime, which is
     * a primitive.
     */
    @SerializedName("expirationDate")
    public Long expirationDate; // long
    @SerializedName("fundClass")
    public String fundClass;
    @SerializedName("fundFiscalCategoryCode")
    public String fundFiscalCategoryCode;
    @SerializedName("fundLastKnownValue")
    public BigDecimal fundLastKnownValue; // big decimal
    @SerializedName("fundLastKnownValueEur")
    public BigDecimal fundLastKnownValueEur; // big decimal
    @SerializedName("fundLastKnownValueCurrency")
    public String fundLastKnownValueCurrency;
    @SerializedName("fundLastKnownValueDate")
    public String fundLastKnownValueDate;
    /**
     * A primitive long, so a missing key gives 0 rather than null.
     */
    @SerializedName("fundCutoffTime")
    public long fundCutoffTime; // long
    @SerializedName("fundIssuer")
    public String fundIssuer;
    @SerializedName("fundIssuerFees")
    public BigDecimal fundIssuerFees; // big decimal
    @SerializedName("fundBankFees")
    public BigDecimal fundBankFees; // big decimal
    /**
     * The field name differs from the JSON key "fundDici". Renaming the field is safe, but the
     * annotation value must keep matching the server key.
     */
    @SerializedName("fundDici")
    public boolean isFundDici;
    /**
     * The odd capitalisation in "DOcId" matches the JSON key exactly. Changing it would silently
     * leave the field null.
     */
    @SerializedName("fundDiciDOcId")
    public String fundDiciDOcId;
    @SerializedName("fundFees")
    public boolean isFundFees;
    /**
     * The initializer only holds for the no-arg constructor. Gson overwrites it whenever
     * "checkMifidId" is present.
     */
    @SerializedName("checkMifidId")
    public boolean isCheckMifid = false;
    @SerializedName("exchangeRate")
    public BigDecimal exchangeRate; // big decimal
    @SerializedName("estimatedChangeRateFees")
    public BigDecimal estimatedChangeRateFees; // big decimal
    @SerializedName("otherInformation")
    public String otherInformation;
    @SerializedName("ovaDisclaimers")
    public List<OvaDisclaimers> ovaDisclaimers;
    /**
     * The JSON key "listOcoOrders" maps to this field, which has a different name.
     */
    @SerializedName("listOcoOrders")
    public List<OcoOrders> ocoOrderses;
    @SerializedName("conventionCIFAckDate")
    public String conventionCIFAckDate;
    /**
     * These are errors returned in the payload itself. A null or empty list means no errors were
     * reported.
     */
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    /**
     * Instantiates a new Order confirmation details response.
     */
    public OrderConfirmationDetailsResponse() {
    }

    /**
     * Gets alternate security code.
     *
     * @return the alternate security code
     */
    public String getAlternateSecurityCode() {
        return this.alternateSecurityCode;
    }

    /**
     * Gets asked price.
     *
     * @return the asked price
     */
    public BigDecimal getAskedPrice() {
        return this.askedPrice;
    }

    /**
     * Gets cash account currency.
     *
     * @return the cash account currency
     */
    public String getCashAccountCurrency() {
        return this.cashAccountCurrency;
    }

    /**
     * Gets cash account name.
     *
     * @return the cash account name
     */
    public String getCashAccountName() {
        return this.cashAccountName;
    }

    /**
     * Gets cash account number.
     *
     * @return the cash account number
     */
    public String getCashAccountNumber() {
        return this.cashAccountNumber;
    }

    /**
     * Gets convention cif ack date.
     *
     * @return the convention cif ack date
     */
    public String getConventionCIFAckDate() {
        return this.conventionCIFAckDate;
    }

    /**
     * Gets currency.
     *
     * @return the currency
     */
    public String getCurrency() {
        return this.currency;
    }

    /**
     * Gets error message.
     *
     * @return the error message
     */
    public List<ErrorMessage> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Gets estimated change rate fees.
     *
     * @return the estimated change rate fees
     */
    public BigDecimal getEstimatedChangeRateFees() {
        return this.estimatedChangeRateFees;
    }

    /**
     * Gets estimated fees.
     *
     * @return the estimated fees
     */
    public BigDecimal getEstimatedFees() {
        return this.estimatedFees;
    }

    /**
     * Gets estimated fees currency.
     *
     * @return the estimated fees currency
     */
    public String getEstimatedFeesCurrency() {
        return this.estimatedFeesCurrency;
    }

    /**
     * Gets estimated global net amount.
     *
     * @return the estimated global net amount
     */
    public BigDecimal getEstimatedGlobalNetAmount() {
        return this.estimatedGlobalNetAmount;
    }

    /**
     * Gets estimated global net amount currency.
     *
     * @return the estimated global net amount currency
     */
    public String getEstimatedGlobalNetAmountCurrency() {
        return this.estimatedGlobalNetAmountCurrency;
    }

    /**
     * Gets estimated gross amount.
     *
     * @return the estimated gross amount
     */
    public BigDecimal getEstimatedGrossAmount() {
        return this.estimatedGrossAmount;
    }

    /**
     * Gets estimated gross amount currency.
     *
     * @return the estimated gross amount currency
     */
    public String getEstimatedGrossAmountCurrency() {
        return this.estimatedGrossAmountCurrency;
    }

    /**
     * Gets estimated gross amount eur.
     *
     * @return the estimated gross amount eur
     */
    public BigDecimal getEstimatedGrossAmountEur() {
        return this.estimatedGrossAmountEur;
    }

    /**
     * Gets exchange rate.
     *
     * @return the exchange rate
     */
    public BigDecimal getExchangeRate() {
        return this.exchangeRate;
    }

    /**
     * Gets expiration date.
     *
     * @return the expiration date
     */
    public Long getExpirationDate() {
        return this.expirationDate;
    }

    /**
     * Gets expiration type.
     *
     * @return the expiration type
     */
    public String getExpirationType() {
        return this.expirationType;
    }

    /**
     * Gets fund bank fees.
     *
     * @return the fund bank fees
     */
    public BigDecimal getFundBankFees() {
        return this.fundBankFees;
    }

    /**
     * Gets fund class.
     *
     * @return the fund class
     */
    public String getFundClass() {
        return this.fundClass;
    }

    /**
     * Gets fund classification name.
     *
     * @return the fund classification name
     */
    public String getFundClassificationName() {
        return this.fundClassificationName;
    }

    /**
     * Gets fund cutoff time.
     *
     * @return the fund cutoff time
     */
    public long getFundCutoffTime() {
        return this.fundCutoffTime;
    }

    /**
     * Gets fund dici d doc id.
     *
     * @return the fund dici d doc id
     */
    public String getFundDiciDOcId() {
        return this.fundDiciDOcId;
    }

    /**
     * Gets fund fiscal category code.
     *
     * @return the fund fiscal category code
     */
    public String getFundFiscalCategoryCode() {
        return this.fundFiscalCategoryCode;
    }

    /**
     * Gets fund fiscal category name.
     *
     * @return the fund fiscal category name
     */
    public String getFundFiscalCategoryName() {
        return this.fundFiscalCategoryName;
    }

    /**
     * Gets fund issuer.
     *
     * @return the fund issuer
     */
    public String getFundIssuer() {
        return this.fundIssuer;
    }

    /**
     * Gets fund issuer fees.
     *
     * @return the fund issuer fees
     */
    public BigDecimal getFundIssuerFees() {
        return this.fundIssuerFees;
    }

    /**
     * Gets fund last known value.
     *
     * @return the fund last known value
     */
    public BigDecimal getFundLastKnownValue() {
        return this.fundLastKnownValue;
    }

    /**
     * Gets fund last known value currency.
     *
     * @return the fund last known value currency
     */
    public String getFundLastKnownValueCurrency() {
        return this.fundLastKnownValueCurrency;
    }

    /**
     * Gets fund last known value date.
     *
     * @return the fund last known value date
     */
    public String getFundLastKnownValueDate() {
        return this.fundLastKnownValueDate;
    }

    /**
     * Gets fund last known value eur.
     *
     * @return the fund last known value eur
     */
    public BigDecimal getFundLastKnownValueEur() {
        return this.fundLastKnownValueEur;
    }

    /**
     * Gets limit price.
     *
     * @return the limit price
     */
    public BigDecimal getLimitPrice() {
        return this.limitPrice;
    }

    /**
     * Gets limit unit type.
     *
     * @return the limit unit type
     */
    public String getLimitUnitType() {
        return this.limitUnitType;
    }

    /**
     * Gets market.
     *
     * @return the market
     */
    public String getMarket() {
        return this.market;
    }

    /**
     * Gets market mode.
     *
     * @return the market mode
     */
    public String getMarketMode() {
        return this.marketMode;
    }

    /**
     * Gets market phase.
     *
     * @return the market phase
     */
    public String getMarketPhase() {
        return this.marketPhase;
    }

    /**
     * Gets oco orderses.
     *
     * @return the oco orderses
     */
    public List<OcoOrders> getOcoOrderses() {
        return this.ocoOrderses;
    }

    /**
     * Gets order date.
     *
     * @return the order date
     */
    public String getOrderDate() {
        return this.orderDate;
    }

    /**
     * Gets order nature.
     *
     * @return the order nature
     */
    public String getOrderNature() {
        return this.orderNature;
    }

    /**
     * Gets order nature label.
     *
     * @return the order nature label
     */
    public String getOrderNatureLabel() {
        return this.orderNatureLabel;
    }

    /**
     * Gets order reference.
     *
     * @return the order reference
     */
    public String getOrderReference() {
        return this.orderReference;
    }

    /**
     * Gets order type.
     *
     * @return the order type
     */
    public String getOrderType() {
        return this.orderType;
    }

    /**
     * Gets order type label.
     *
     * @return the order type label
     */
    public String getOrderTypeLabel() {
        return this.orderTypeLabel;
    }

    /**
     * Gets other information.
     *
     * @return the other information
     */
    public String getOtherInformation() {
        return this.otherInformation;
    }

    /**
     * Gets ova disclaimers.
     *
     * @return the ova disclaimers
     */
    public List<OvaDisclaimers> getOvaDisclaimers() {
        return this.ovaDisclaimers;
    }

    /**
     * Gets payment date.
     *
     * @return the payment date
     */
    public String getPaymentDate() {
        return this.paymentDate;
    }

    /**
     * Gets quantity.
     *
     * @return the quantity
     */
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    /**
     * Gets quantity currency.
     *
     * @return the quantity currency
     */
    public String getQuantityCurrency() {
        return this.quantityCurrency;
    }

    /**
     * Gets security account name.
     *
     * @return the security account name
     */
    public String getSecurityAccountName() {
        return this.securityAccountName;
    }

    /**
     * Gets security account number.
     *
     * @return the security account number
     */
    public String getSecurityAccountNumber() {
        return this.securityAccountNumber;
    }

    /**
     * Gets security class.
     *
     * @return the security class
     */
    public String getSecurityClass() {
        return this.securityClass;
    }

    /**
     * Gets security class label.
     *
     * @return the security class label
     */
    public String getSecurityClassLabel() {
        return this.securityClassLabel;
    }

    /**
     * Gets security code.
     *
     * @return the security code
     */
    public String getSecurityCode() {
        return this.securityCode;
    }

    /**
     * Gets security code type.
     *
     * @return the security code type
     */
    public String getSecurityCodeType() {
        return this.securityCodeType;
    }

    /**
     * Gets security name.
     *
     * @return the security name
     */
    public String getSecurityName() {
        return this.securityName;
    }

    /**
     * Gets stockexchange id.
     *
     * @return the stockexchange id
     */
    public String getStockexchangeId() {
        return this.stockexchangeId;
    }

    /**
     * Gets stockexchange name.
     *
     * @return the stockexchange name
     */
    public String getStockexchangeName() {
        return this.stockexchangeName;
    }

    /**
     * Gets timestamp order.
     *
     * @return the timestamp order
     */
    public String getTimestampOrder() {
        return this.timestampOrder;
    }

    /**
     * Gets trigger price.
     *
     * @return the trigger price
     */
    public BigDecimal getTriggerPrice() {
        return this.tprice;
    }

    /**
     * Gets unit type.
     *
     * @return the unit type
     */
    public String getUnitType() {
        return this.unitType;
    }

    /**
     * Gets warrant notice date.
     *
     * @return the warrant notice date
     */
    public String getWarrantNoticeDate() {
        return this.warrantNoticeDate;
    }

    /**
     * Is check mifid boolean.
     *
     * @return the boolean
     */
    public boolean isCheckMifid() {
        return this.isCheckMifid;
    }

    /**
     * Is check warrant id boolean.
     *
     * @return the boolean
     */
    public boolean isCheckWarrantId() {
        return this.isCheckWarrantId;
    }

    /**
     * Is fund dici boolean.
     *
     * @return the boolean
     */
    public boolean isFundDici() {
        return this.isFundDici;
    }

    /**
     * Is fund fees boolean.
     *
     * @return the boolean
     */
    public boolean isFundFees() {
        return this.isFundFees;
    }

    /**
     * Is fund provento boolean.
     *
     * @return the boolean
     */
    public boolean isFundProvento() {
        return this.fundProvento;
    }

    /**
     * Sets order nature label.
     *
     * @param orderNatureLabel the order nature label
     */
    public void setOrderNatureLabel(String orderNatureLabel) {
        this.orderNatureLabel = orderNatureLabel;
    }

    /**
     * All fields are printed in full, including the account numbers and names.
     */
    @Override
    public String toString() {
        return "OrderConfirmationDetailsResponse{" +
                "securityClass='" + this.securityClass + '\'' +
                ", securityCode='" + this.securityCode + '\'' +
                ", timestampOrder='" + this.timestampOrder + '\'' +
                ", quantityCurrency='" + this.quantityCurrency + '\'' +
                ", securityCodeType='" + this.securityCodeType + '\'' +
                ", estimatedFeesCurrency='" + this.estimatedFeesCurrency + '\'' +
                ", alternateSecurityCode='" + this.alternateSecurityCode + '\'' +
                ", securityClassLabel='" + this.securityClassLabel + '\'' +
                ", securityName='" + this.securityName + '\'' +
                ", stockexchangeId='" + this.stockexchangeId + '\'' +
                ", estimatedGrossAmountCurrency='" + this.estimatedGrossAmountCurrency + '\'' +
                ", estimatedGrossAmountEur=" + this.estimatedGrossAmountEur +
                ", stockexchangeName='" + this.stockexchangeName + '\'' +
                ", cashAccountNumber='" + this.cashAccountNumber + '\'' +
                ", estimatedGlobalNetAmountCurrency='" + this.estimatedGlobalNetAmountCurrency + '\'' +
                ", cashAccountCurrency='" + this.cashAccountCurrency + '\'' +
                ", cashAccountName='" + this.cashAccountName + '\'' +
                ", market='" + this.market + '\'' +
                ", currency='" + this.currency + '\'' +
                ", orderNature='" + this.orderNature + '\'' +
                ", orderNatureLabel='" + this.orderNatureLabel + '\'' +
                ", unitType='" + this.unitType + '\'' +
                ", fundClassificationName='" + this.fundClassificationName + '\'' +
                ", fundFiscalCategoryName='" + this.fundFiscalCategoryName + '\'' +
                ", quantity=" + this.quantity +
                ", limitPrice=" + this.limitPrice +
                ", tprice=" + this.tprice +
                ", limitUnitType='" + this.limitUnitType + '\'' +
                ", orderType='" + this.orderType + '\'' +
                ", orderTypeLabel='" + this.orderTypeLabel + '\'' +
                ", securityAccountNumber='" + this.securityAccountNumber + '\'' +
                ", securityAccountName='" + this.securityAccountName + '\'' +
                ", paymentDate='" + this.paymentDate + '\'' +
                ", estimatedGrossAmount=" + this.estimatedGrossAmount +
                ", askedPrice=" + this.askedPrice +
                ", estimatedFees=" + this.estimatedFees +
                ", estimatedGlobalNetAmount=" + this.estimatedGlobalNetAmount +
                ", warrantNoticeDate='" + this.warrantNoticeDate + '\'' +
                ", isCheckWarrantId=" + this.isCheckWarrantId +
                ", fundProvento=" + this.fundProvento +
                ", orderDate='" + this.orderDate + '\'' +
                ", orderReference='" + this.orderReference + '\'' +
                ", marketPhase='" + this.marketPhase + '\'' +
                ", marketMode='" + this.marketMode + '\'' +
                ", expirationType='" + this.expirationType + '\'' +
                ", expirationDate=" + this.expirationDate +
                ", fundClass='" + this.fundClass + '\'' +
                ", fundFiscalCategoryCode='" + this.fundFiscalCategoryCode + '\'' +
                ", fundLastKnownValue=" + this.fundLastKnownValue +
                ", fundLastKnownValueEur=" + this.fundLastKnownValueEur +
                ", fundLastKnownValueCurrency='" + this.fundLastKnownValueCurrency + '\'' +
                ", fundLastKnownValueDate='" + this.fundLastKnownValueDate + '\'' +
                ", fundCutoffTime=" + this.fundCutoffTime +
                ", fundIssuer='" + this.fundIssuer + '\'' +
                ", fundIssuerFees=" + this.fundIssuerFees +
                ", fundBankFees=" + this.fundBankFees +
                ", isFundDici=" + this.isFundDici +
                ", fundDiciDOcId='" + this.fundDiciDOcId + '\'' +
                ", isFundFees=" + this.isFundFees +
                ", isCheckMifid=" + this.isCheckMifid +
                ", exchangeRate=" + this.exchangeRate +
                ", estimatedChangeRateFees=" + this.estimatedChangeRateFees +
                ", otherInformation='" + this.otherInformation + '\'' +
                ", ovaDisclaimers=" + this.ovaDisclaimers +
                ", ocoOrderses=" + this.ocoOrderses +
                ", conventionCIFAckDate='" + this.conventionCIFAckDate + '\'' +
                ", errorMessage=" + this.errorMessage +
                '}';
    }
}
