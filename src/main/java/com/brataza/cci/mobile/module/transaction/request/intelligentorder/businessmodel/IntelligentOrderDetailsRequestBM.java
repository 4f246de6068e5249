/*
 * Carries a security code, an alternate security code and a security account number as public
 * fields with matching getters and setters, none of which checks or defaults its value.
 */
package com.brataza.cci.mobile.module.transaction.request.intelligentorder.businessmodel;

public class IntelligentOrderDetailsRequestBM {
    public String securtiyCode;
    public String securityAccountNumber;
    public String alternateSecurityCode;

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getSecurtiyCode() {
        return securtiyCode;
    }

    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setSecurtiyCode(String securtiyCode) {
        this.securtiyCode = securtiyCode;
    }

    /**
     * Prints all three fields in declaration order; string concatenation shows a null field as the
     * text null.
     */
    @Override
    public String toString() {
        return "IntelligentOrderDetailsRequestBM{" +
                "securtiyCode='" + securtiyCode + '\'' +
                ", securityAccountNumber='" + securityAccountNumber + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                '}';
    }
}
