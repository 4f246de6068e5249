/*
 * Holds one security account's name, number, valuation text, position date and a default flag as
 * public fields with getters and setters; SecurityAccountSelectedEvent carries a list of these.
 */
package com.brataza.cci.mobile.module.ordermask.data;

public class SecurityAccountDetails {

    public String accountName;
    public String accountNumber;
    public String globalValourization;
    public String positionDate;
    /**
     * Changed only by the constructor or setDefault; nothing here keeps a single account marked
     * default across a list.
     */
    public boolean  isDefault;

    /**
     * Arguments come in a different order from the field declarations: number, position date,
     * name, valuation, flag. The first four are all Strings, so swapped arguments still compile.
     */
    public SecurityAccountDetails(String accountNumber, String positionDate, String accountName, String globalValourization, boolean isDefault) {
        this.accountNumber = accountNumber;
        this.positionDate = positionDate;
        this.accountName = accountName;
        this.globalValourization = globalValourization;
        this.isDefault = isDefault;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getGlobalValourization() {
        return globalValourization;
    }

    public String getPositionDate() {
        return positionDate;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setGlobalValourization(String globalValourization) {
        this.globalValourization = globalValourization;
    }

    public void setPositionDate(String positionDate) {
        this.positionDate = positionDate;
    }
}
