/*
 * Holds one row of the portfolio list as display strings plus status flags, with public fields
 * mirrored by getters and setters. Two nested enums carry the MiFID alert kind, which is parsed
 * leniently from text, and whether the suspended/tradable lookup has run. Fields start at Java
 * defaults except isTradable, which starts at 1, and queryStatus, which reads as NOT_QUERIED until
 * it is set.
 */
package com.brataza.cci.mobile.module.accountsv2.viewmodel;

import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionOrderStatus;

/**
 * VM class for Portfolio List
 */
public class PortfolioListVM {

    public String name;
    public String internalIsin;
    public String isin;
    public String quantity;
    public String currentPrice;
    public String currencySymbol;
    public String valorisation;
    public String profitLoss;
    public String profitLossPer;
    public String avgBuyingPrice;
    public String additionalColumn;
    public String alternateSecurityCode;
    /**
     * Nothing in this class gives a default here, so this may stay null.
     */
    public ProtectionOrderStatus protectionOrderStatus;
    public MifidAlertType mifidAlertType;
    public boolean ipoSwitchISIN;
    /**
     * These are integer flags rather than booleans. A new row holds 0 here and 1 in isTradable
     * until other values are stored.
     */
    public int isSuspended;
    public int isTradable = 1;
    /**
     * This is left null at construction. Read it through getQueryStatus, which fills in
     * NOT_QUERIED, because direct access to the public field can still see null.
     */
    public SuspendTradableQueryStatus queryStatus;
    public boolean hideProgressView;

    /**
     * Each constant's string matches its name, so value(s) accepts the constant names in any
     * letter case.
     */
    public enum MifidAlertType {
        UNKNOWN("UNKNOWN"),
        FALLEN_VALUE("FALLEN_VALUE"),
        NON_LIQUID_VALUE("NON_LIQUID_VALUE");
        /**
         * Public and final, so direct reads and getValue always return the same text.
         */
        public final String strValue;

        MifidAlertType(String strValue) {
            this.strValue = strValue;
        }

        /**
         * Scans values() with a case-insensitive match, so "fallen_value" gives FALLEN_VALUE.
         * Null, empty or unknown text returns UNKNOWN instead of throwing, unlike the built-in
         * valueOf.
         */
        public static MifidAlertType value(String s) {
            if (s != null) {
                for (MifidAlertType alertType : values()) {
                    if(alertType.getValue().equalsIgnoreCase(s)) {
                        return alertType;
                    }
                }
            }
            return UNKNOWN;
        }

        public String getValue() {
            return strValue;
        }
    }

    /**
     * NOT_QUERIED is the implicit starting state; SUCCESS and FAILURE are reached only through
     * setQueryStatus.
     */
    public enum SuspendTradableQueryStatus {
        SUCCESS, FAILURE, NOT_QUERIED
    }


    public String getAdditionalColumn() {
        return additionalColumn;
    }

    public void setAdditionalColumn(String additionalColumn) {
        this.additionalColumn = additionalColumn;
    }

    public String getAvgBuyingPrice() {
        return avgBuyingPrice;
    }

    public void setAvgBuyingPrice(String avgBuyingPrice) {
        this.avgBuyingPrice = avgBuyingPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public String getProfitLossPer() {
        return profitLossPer;
    }

    public void setProfitLossPer(String profitLossPer) {
        this.profitLossPer = profitLossPer;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getValorisation() {
        return valorisation;
    }

    public void setValorisation(String valorisation) {
        this.valorisation = valorisation;
    }

    public String getInternalIsin() {
        return internalIsin;
    }

    public void setInternalIsin(String internalIsin) {
        this.internalIsin = internalIsin;
    }

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    public int getIsSuspended() {
        return isSuspended;
    }

    public void setIsSuspended(int isSuspended) {
        this.isSuspended = isSuspended;
    }

    public ProtectionOrderStatus getProtectionOrderStatus() {
        return protectionOrderStatus;
    }

    public void setProtectionOrderStatus(ProtectionOrderStatus protectionOrderStatus) {
        this.protectionOrderStatus = protectionOrderStatus;
    }

    public MifidAlertType getMifidAlertType() {
        return mifidAlertType;
    }

    public void setMifidAlertType(MifidAlertType mifidAlertType) {
        this.mifidAlertType = mifidAlertType;
    }

    public int getIsTradable() {
        return isTradable;
    }

    public void setIsTradable(int isTradable) {
        this.isTradable = isTradable;
    }

    /**
     * Writes NOT_QUERIED into the field on the first read while it is null, so this getter changes
     * state. A later setQueryStatus(null) is replaced the same way on the next read.
     */
    public SuspendTradableQueryStatus getQueryStatus() {
        if (queryStatus == null) queryStatus = SuspendTradableQueryStatus.NOT_QUERIED;
        return queryStatus;
    }

    public void setQueryStatus(SuspendTradableQueryStatus queryStatus) {
        this.queryStatus = queryStatus;
    }

    public boolean isHideProgressView() {
        return hideProgressView;
    }

    public void setHideProgressView(boolean hideProgressView) {
        this.hideProgressView = hideProgressView;
    }

    public boolean isIpoSwitchISIN() {
        return ipoSwitchISIN;
    }

    public void setIpoSwitchISIN(boolean ipoSwitchISIN) {
        this.ipoSwitchISIN = ipoSwitchISIN;
    }
}
