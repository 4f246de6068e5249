/*
 * One user entry read by Gson, made of three string identifiers (an agreement id, a person id and
 * smid), each null when its key is missing.
 */
package com.brataza.cci.mobile.module.transaction.response.login.ebankingusers;

import com.google.gson.annotations.SerializedName;

public class EBankingUser {
    @SerializedName("agreementId")
    public String agreementId;
    @SerializedName("personId")
    public String personId;
    @SerializedName("smid")
    public String smid;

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
