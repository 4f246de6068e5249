/*
 * Carries a user id and a security account number as public fields with plain getters and setters;
 * no value is validated or defaulted, so a null set here reads back as null.
 */
package com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel;

public class AccountDetailsRequestBM {

    public String userId;
    public String securityAccountNumber;

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
