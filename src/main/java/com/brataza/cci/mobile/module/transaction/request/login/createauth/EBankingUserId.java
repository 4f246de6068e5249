/*
 * Immutable value made of three strings that identifies an e-banking user. Both
 * CreateAuthenticationProcessRequest and SetEBankingUserRequest nest it as a JSON object in their
 * bodies.
 */
package com.brataza.cci.mobile.module.transaction.request.login.createauth;

import com.google.gson.annotations.SerializedName;

public class EBankingUserId {

    @SerializedName("personId")
    public final String personId;

    @SerializedName("smid")
    public final String smid;

    @SerializedName("agreementId")
    public final String agreementId;


    /**
     * The parameter order is personId, smid, agreementId. All three are Strings, so a swapped call
     * compiles silently.
     */
    public EBankingUserId(String personId, String smid, String agreementId) {
        this.personId = personId;
        this.smid = smid;
        this.agreementId = agreementId;
    }

    public String getAgreementId() {
        return agreementId;
    }

    public String getPersonId() {
        return personId;
    }

    public String getSmid() {
        return smid;
    }
}
