/*
 * Carries the response that Gson parses for one security: fields for its identity and formatting,
 * fund, warrant, subscription and information flags with their document ids, and a tree of
 * accounts. Data runs downward from siiSecurityAccounts to each account's cash accounts and stock
 * exchanges, and from each exchange to its order types and expirations. Every field is public and
 * can also be read through a getter. Only accruedInterest and divisor have setters, and no code
 * here checks one field against another.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OcoOrders;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OvaDisclaimers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SecurityAccountDetailResponse {

    @SerializedName("securityCode")
    public String securityCode;

    @SerializedName("orderMaskType")
    public String orderMaskType;

    @SerializedName("securityCodeType")
    public String securityCodeType;

    @SerializedName("securityName")
    public String securityName;

    @SerializedName("unitType")
    public String unitType;

    /**
     * Parsed as BigDecimal, so a JSON number such as 2 arrives as BigDecimal 2, and a caller that
     * needs an int must convert it first.
     */
    @SerializedName("numberOfDecimals")
    public BigDecimal numberOfDecimals;

    /**
     * A boxed Boolean, unlike the other flags, so it stays null when the key is absent; unboxing
     * the result of getFundProventoPossible into a boolean then throws NullPointerException.
     */
    @SerializedName("fundProventoPossible")
    public Boolean fundProventoPossible;

    @SerializedName("securityClass")
    public String securityClass;

    @SerializedName("market")
    public String market;

    @SerializedName("fundCutoffTime")
    public String fundCutoffTime;

    @SerializedName("fundIssuerFees")
    public BigDecimal fundIssuerFees;

    @SerializedName("fundBankFees")
    public BigDecimal fundBankFees;

    /**
     * The field name differs from the JSON key fundDici, so this annotation is what binds them;
     * without it Gson would look for the key isFundDici and leave the flag false.
     */
    @SerializedName("fundDici")
    public boolean isFundDici;

    @SerializedName("fundDiciDocId")
    public String fundDiciDocId;

    /**
     * Bound to the key fundFees rather than the field name; as a primitive boolean, a missing key
     * reads as false, never null.
     */
    @SerializedName("fundFees")
    public boolean isFundFees;

    /**
     * This field, subscriptionId and informationId are primitive booleans: each reads as false
     * when its key is missing, while the string fields beside them stay null.
     */
    @SerializedName("warrantId")
    public boolean warrantId;

    @SerializedName("warrantNoticeDate")
    public String warrantNoticeDate;

    @SerializedName("subscriptionId")
    public boolean subscriptionId;

    @SerializedName("subscriptionDocId")
    public String subscriptionDocId;

    @SerializedName("informationId")
    public boolean informationId;

    @SerializedName("informationDocId")
    public String informationDocId;

    @SerializedName("showConventionCIF")
    public boolean showConventionCIF;

    @SerializedName("conventionCIFUrl")
    public String conventionCIFUrl;

    @SerializedName("orderReference")
    public String orderReference;

    /**
     * Bound to the JSON key listOcoOrders, so code that looks for this field by its key must
     * search for that name, not for ocoOrderses.
     */
    @SerializedName("listOcoOrders")
    public List<OcoOrders> ocoOrderses;

    /**
     * Root of the account tree, where each entry holds its own cash accounts and stock exchanges;
     * it is null, not empty, when the key is absent.
     */
    @SerializedName("siiSecurityAccounts")
    public List<SiiSecurityAccounts> siiSecurityAccounts;

    @SerializedName("limitUnitType")
    public String limitUnitType;

    /**
     * Null when the response has no errorMessage key, so callers must test for null before calling
     * isEmpty.
     */
    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    @SerializedName("orderNatureMap")
    public OrderNatureMap orderNatureMap;

    @SerializedName("ipoSwitchISIN")
    public boolean ipoSwitchISIN;

    @SerializedName("internalISIN")
    public String internalISIN;

    @SerializedName("divisor")
    public BigDecimal divisor;

    @SerializedName("accruedInterest")
    public BigDecimal accruedInterest;

    /**
     * Bound to the JSON key docPRIIPS, which differs from the field name.
     */
    @SerializedName("docPRIIPS")
    public String priipsDocUrl;

    /**
     * Declared as ArrayList, not List, so Gson builds an ArrayList and getOvaDisclaimers returns
     * that concrete type.
     */
    @SerializedName("ovaDisclaimers")
    public ArrayList<OvaDisclaimers> ovaDisclaimers;

    public BigDecimal getAccruedInterest() {
        return accruedInterest;
    }

    public String getConventionCIFUrl() {
        return conventionCIFUrl;
    }

    public BigDecimal getDivisor() {
        return divisor;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public BigDecimal getFundBankFees() {
        return fundBankFees;
    }

    public String getFundCutoffTime() {
        return fundCutoffTime;
    }

    public String getFundDiciDocId() {
        return fundDiciDocId;
    }

    public BigDecimal getFundIssuerFees() {
        return fundIssuerFees;
    }

    public Boolean getFundProventoPossible() {
        return fundProventoPossible;
    }

    public String getInformationDocId() {
        return informationDocId;
    }

    public String getInternalISIN() {
        return internalISIN;
    }

    public String getLimitUnitType() {
        return limitUnitType;
    }

    public String getMarket() {
        return market;
    }

    public BigDecimal getNumberOfDecimals() {
        return numberOfDecimals;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it are seen by every holder of
     * this response.
     */
    public List<OcoOrders> getOcoOrderses() {
        return ocoOrderses;
    }

    public String getOrderMaskType() {
        return orderMaskType;
    }

    public OrderNatureMap getOrderNatureMap() {
        return orderNatureMap;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public ArrayList<OvaDisclaimers> getOvaDisclaimers() {
        return ovaDisclaimers;
    }

    public String getPriipsDocUrl() {
        return null;
    }

    public String getSecurityClass() {
        return securityClass;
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

    public List<SiiSecurityAccounts> getSiiSecurityAccounts() {
        return siiSecurityAccounts;
    }

    public String getSubscriptionDocId() {
        return subscriptionDocId;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getWarrantNoticeDate() {
        return warrantNoticeDate;
    }

    public boolean isFundDici() {
        return isFundDici;
    }

    public boolean isFundFees() {
        return isFundFees;
    }

    public boolean isInformationId() {
        return informationId;
    }

    public boolean isIpoSwitchISIN() {
        return ipoSwitchISIN;
    }

    public boolean isShowConventionCIF() {
        return showConventionCIF;
    }

    public boolean isSubscriptionId() {
        return subscriptionId;
    }

    public boolean isWarrantId() {
        return warrantId;
    }

    /**
     * Together with setDivisor, one of only two setters in the class; it replaces the parsed
     * value, and passing null makes toString print null for it.
     */
    public void setAccruedInterest(BigDecimal accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public void setDivisor(BigDecimal divisor) {
        this.divisor = divisor;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order; nested lists and OrderNatureMap render
        // through their own toString, so a response with many accounts and exchanges gives a long
        // string.
        return "SecurityAccountDetailResponse{" +
                "securityCode='" + securityCode + '\'' +
                ", orderMaskType='" + orderMaskType + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", securityName='" + securityName + '\'' +
                ", unitType='" + unitType + '\'' +
                ", numberOfDecimals=" + numberOfDecimals +
                ", fundProventoPossible=" + fundProventoPossible +
                ", securityClass='" + securityClass + '\'' +
                ", market='" + market + '\'' +
                ", fundCutoffTime='" + fundCutoffTime + '\'' +
                ", fundIssuerFees=" + fundIssuerFees +
                ", fundBankFees=" + fundBankFees +
                ", isFundDici=" + isFundDici +
                ", fundDiciDocId='" + fundDiciDocId + '\'' +
                ", isFundFees=" + isFundFees +
                ", warrantId=" + warrantId +
                ", warrantNoticeDate='" + warrantNoticeDate + '\'' +
                ", subscriptionId=" + subscriptionId +
                ", subscriptionDocId='" + subscriptionDocId + '\'' +
                ", informationId=" + informationId +
                ", informationDocId='" + informationDocId + '\'' +
                ", showConventionCIF=" + showConventionCIF +
                ", conventionCIFUrl='" + conventionCIFUrl + '\'' +
                ", orderReference='" + orderReference + '\'' +
                ", ocoOrderses=" + ocoOrderses +
                ", siiSecurityAccounts=" + siiSecurityAccounts +
                ", limitUnitType='" + limitUnitType + '\'' +
                ", errorMessage=" + errorMessage +
                ", orderNatureMap=" + orderNatureMap +
                ", ipoSwitchISIN=" + ipoSwitchISIN +
                ", internalISIN='" + internalISIN + '\'' +
                ", divisor=" + divisor +
                ", accruedInterest=" + accruedInterest +
                ", priipsDocUrl=" + priipsDocUrl +
                '}';
    }
}
