package com.brataza.cci.mobile.module.transaction.request.login.createauth;

/**
 * Immutable user identifier. It is nested in the create and set requests and serialized under the
 * key each of them gives it.
 */
public class EBankingUserId {

    @s0.n.d.a0.b("personId")
    public final String personId;

    @s0.n.d.a0.b("smid")
    public final String smid;

    @s0.n.d.a0.b("agreementId")
    public final String agreementId;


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
