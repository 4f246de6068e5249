package com.brataza.cci.mobile.module.transaction.response.order.feesestimation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a fee estimate for an order, with service fees, security fees, retrocession and
 * currency exchange.
 */
public class FeesEstimation implements Serializable {
    /**
     * Amounts and percentages are BigDecimal, so JSON numbers keep their exact decimal digits. A
     * missing key leaves the field null, not zero.
     */
    @SerializedName("serviceFees")
    public BigDecimal serviceFees;
    @SerializedName("serviceFeesCurrency")
    public String serviceFeesCurrency;
    @SerializedName("serviceFeesPercentage")
    public BigDecimal serviceFeesPercentage;
    /**
     * A missing key leaves this list null, not empty, so callers must check for null before
     * iterating.
     */
    @SerializedName("serviceFeesDetails")
    public List<FeesDetails> serviceFeesDetails;
    /**
     * Retrocession is sent as a label and value pair of strings and is not parsed as a number.
     */
    @SerializedName("retrocessionLabel")
    public String retrocessionLabel;
    @SerializedName("retrocessionValue")
    public String retrocessionValue;
    @SerializedName("securityFees")
    public BigDecimal securityFees;
    @SerializedName("securityFeesCurrency")
    public String securityFeesCurrency;
    @SerializedName("securityFeesPercentage")
    public BigDecimal securityFeesPercentage;
    @SerializedName("securityFeesDetails")
    public List<FeesDetails> securityFeesDetails;
    @SerializedName("exchangeAmount")
    public BigDecimal exchangeAmount;
    @SerializedName("exchangeCurrency")
    public String exchangeCurrency;
    /**
     * The date is kept as the raw string from the response, with no parsing or format check.
     */
    @SerializedName("exchangeDate")
    public String exchangeDate;
    /**
     * A primitive boolean, so a missing key reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("showFeesExplanation")
    public boolean showFeesExplanation;

    /**
     * Instantiates a new Fees estimation.
     */
    public FeesEstimation() {
    }

    /**
     * Gets exchange amount.
     *
     * @return the exchange amount
     */
    public BigDecimal getExchangeAmount() {
        return this.exchangeAmount;
    }

    /**
     * Gets exchange currency.
     *
     * @return the exchange currency
     */
    public String getExchangeCurrency() {
        return this.exchangeCurrency;
    }

    /**
     * Gets exchange date.
     *
     * @return the exchange date
     */
    public String getExchangeDate() {
        return this.exchangeDate;
    }

    /**
     * Gets retrocession label.
     *
     * @return the retrocession label
     */
    public String getRetrocessionLabel() {
        return this.retrocessionLabel;
    }

    /**
     * Gets retrocession value.
     *
     * @return the retrocession value
     */
    public String getRetrocessionValue() {
        return this.retrocessionValue;
    }

    /**
     * Gets security fees.
     *
     * @return the security fees
     */
    public BigDecimal getSecurityFees() {
        return this.securityFees;
    }

    /**
     * Gets security fees currency.
     *
     * @return the security fees currency
     */
    public String getSecurityFeesCurrency() {
        return this.securityFeesCurrency;
    }

    /**
     * Gets security fees details.
     *
     * @return the security fees details
     */
    public List<FeesDetails> getSecurityFeesDetails() {
        return this.securityFeesDetails;
    }

    /**
     * Gets security fees percentage.
     *
     * @return the security fees percentage
     */
    public BigDecimal getSecurityFeesPercentage() {
        return this.securityFeesPercentage;
    }

    /**
     * Gets service fees.
     *
     * @return the service fees
     */
    public BigDecimal getServiceFees() {
        return this.serviceFees;
    }

    /**
     * Gets service fees currency.
     *
     * @return the service fees currency
     */
    public String getServiceFeesCurrency() {
        return this.serviceFeesCurrency;
    }

    /**
     * Gets service fees details.
     *
     * @return the service fees details
     */
    public List<FeesDetails> getServiceFeesDetails() {
        return this.serviceFeesDetails;
    }

    /**
     * Gets service fees percentage.
     *
     * @return the service fees percentage
     */
    public BigDecimal getServiceFeesPercentage() {
        return this.serviceFeesPercentage;
    }

    /**
     * Is show fees explanation boolean.
     *
     * @return the boolean
     */
    public boolean isShowFeesExplanation() {
        return this.showFeesExplanation;
    }

    /**
     * Nested fee detail lists print through their own toString. A null list prints as "null".
     */
    @Override
    public String toString() {
        return "FeesEstimation{" +
                "serviceFees=" + this.serviceFees +
                ", serviceFeesCurrency='" + this.serviceFeesCurrency + '\'' +
                ", serviceFeesPercentage=" + this.serviceFeesPercentage +
                ", serviceFeesDetails=" + this.serviceFeesDetails +
                ", retrocessionLabel='" + this.retrocessionLabel + '\'' +
                ", retrocessionValue='" + this.retrocessionValue + '\'' +
                ", securityFees=" + this.securityFees +
                ", securityFeesCurrency='" + this.securityFeesCurrency + '\'' +
                ", securityFeesPercentage=" + this.securityFeesPercentage +
                ", securityFeesDetails=" + this.securityFeesDetails +
                ", exchangeAmount=" + this.exchangeAmount +
                ", exchangeCurrency='" + this.exchangeCurrency + '\'' +
                ", exchangeDate='" + this.exchangeDate + '\'' +
                ", showFeesExplanation=" + this.showFeesExplanation +
                '}';
    }
}
