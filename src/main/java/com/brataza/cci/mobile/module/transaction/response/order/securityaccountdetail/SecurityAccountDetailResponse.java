package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OcoOrders;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OvaDisclaimers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import s0.n.d.a0.b;

/**
 * Response for one security's order detail. Nested lists are null when the JSON omits them, so
 * callers must check before iterating.
 */
public class SecurityAccountDetailResponse {

    @b("securityCode")
    public String securityCode;

    @b("orderMaskType")
    public String orderMaskType;

    @b("securityCodeType")
    public String securityCodeType;

    @b("securityName")
    public String securityName;

    @b("unitType")
    public String unitType;

    /**
     * Kept as BigDecimal, so a caller needing an int count must convert it and handle a null
     * value.
     */
    @b("numberOfDecimals")
    public BigDecimal numberOfDecimals;

    /**
     * Boxed Boolean, unlike the other flags, so a missing key reads as null instead of false.
     */
    @b("fundProventoPossible")
    public Boolean fundProventoPossible;

    @b("securityClass")
    public String securityClass;

    @b("market")
    public String market;

    @b("fundCutoffTime")
    public String fundCutoffTime;

    @b("fundIssuerFees")
    public BigDecimal fundIssuerFees;

    @b("fundBankFees")
    public BigDecimal fundBankFees;

    /**
     * Primitive flags read as false when their key is absent, so absent and false look the same to
     * callers.
     */
    @b("fundDici")
    public boolean isFundDici;

    @b("fundDiciDocId")
    public String fundDiciDocId;

    @b("fundFees")
    public boolean isFundFees;

    /**
     * Despite the name, this is a boolean flag; the matching date lives in warrantNoticeDate.
     */
    @b("warrantId")
    public boolean warrantId;

    @b("warrantNoticeDate")
    public String warrantNoticeDate;

    @b("subscriptionId")
    public boolean subscriptionId;

    @b("subscriptionDocId")
    public String subscriptionDocId;

    @b("informationId")
    public boolean informationId;

    @b("informationDocId")
    public String informationDocId;

    @b("showConventionCIF")
    public boolean showConventionCIF;

    @b("conventionCIFUrl")
    public String conventionCIFUrl;

    @b("orderReference")
    public String orderReference;

    /**
     * The JSON key is "listOcoOrders"; only the annotation ties it to this field, so keep both in
     * step when renaming.
     */
    @b("listOcoOrders")
    public List<OcoOrders> ocoOrderses;

    @b("siiSecurityAccounts")
    public List<SiiSecurityAccounts> siiSecurityAccounts;

    @b("limitUnitType")
    public String limitUnitType;

    @b("errorMessage")
    public List<ErrorMessage> errorMessage;

    @b("orderNatureMap")
    public OrderNatureMap orderNatureMap;

    @b("ipoSwitchISIN")
    public boolean ipoSwitchISIN;

    @b("internalISIN")
    public String internalISIN;

    @b("divisor")
    public BigDecimal divisor;

    @b("accruedInterest")
    public BigDecimal accruedInterest;

    /**
     * Filled from "docPRIIPS", but the getter below does not read this field.
     */
    @b("docPRIIPS")
    public String priipsDocUrl;

    /**
     * Declared as ArrayList, not List, so its getter returns the concrete type.
     */
    @b("ovaDisclaimers")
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

    /**
     * Always returns null, whatever priipsDocUrl holds; only toString shows the stored value.
     */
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
     * accruedInterest and divisor are the only fields with setters, so they are the only ones
     * callers change through methods after parsing.
     */
    public void setAccruedInterest(BigDecimal accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public void setDivisor(BigDecimal divisor) {
        this.divisor = divisor;
    }

    /**
     * Leaves out ovaDisclaimers, so log output will not show disclaimers even when they are
     * present.
     */
    @Override
    public String toString() {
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
