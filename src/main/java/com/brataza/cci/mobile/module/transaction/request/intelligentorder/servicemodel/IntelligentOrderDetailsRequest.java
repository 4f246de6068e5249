package com.brataza.cci.mobile.module.transaction.request.intelligentorder.servicemodel;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import s0.f.a.a.a;
import s0.n.d.l;

/**
 * Request body for the protection-detail lookup. Fields are public and set through setters, so any
 * field left unset stays null when the body is built.
 */
public class IntelligentOrderDetailsRequest implements JsonRequest {

    @s0.n.d.a0.b("securityCode")
    public String securityCode;

    @s0.n.d.a0.b("securityAccountNumber")
    public String securityAccountNumber;

    @s0.n.d.a0.b("alternateSecurityCode")
    public String alternateSecurityCode;

    public IntelligentOrderDetailsRequest() {
    }

    @Override
    public String getJsonRequest() {
        return new l().a().b(this).toString();
    }

    @Override
    public String getUrl() {
        return (String) a.d("PROTECTION_DETAIL");
    }

    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    @Override
    public String toString() {
        return "IntelligentOrderDetailsRequest{" +
                "securityCode='" + securityCode + '\'' +
                ", securityAccountNumber='" + securityAccountNumber + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                '}';
    }

    }
