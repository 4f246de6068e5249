/*
 * Response to the init request. On top of the shared return fields, it carries the list of
 * authentication challenges, an enrolment transaction id and the token id. The token id has the
 * same JSON key, seatoken_id, that the credential and properties-register requests send.
 */
package com.ta.android.protocol.response;

import com.google.gson.annotations.SerializedName;
import com.ta.android.protocol.response.object.AuthenticationFactorChallenge;

import java.util.List;

public class SeaTokenInitResponse extends FOMOBV2Response {

    /**
     * Each element is typed as the base AuthenticationFactorChallenge. Reading subtype fields such
     * as dvk_positions needs the element to have been built as the subtype.
     */
    @SerializedName("authentication_factor_authentication_challenge_list")
    private List<AuthenticationFactorChallenge> authenticationFactorAuthenticationChallengeList;
    /**
     * The enrolment transaction id is a String, while the token id below is an Integer, so each
     * must be handled with its own type and null check.
     */
    @SerializedName("enrolment_transaction_id")
    private String enrolmentTransactionId;
    @SerializedName("seatoken_id")
    private Integer seaTokenId;

    public List<AuthenticationFactorChallenge> getAuthenticationFactorAuthenticationChallengeList() {
        return authenticationFactorAuthenticationChallengeList;
    }

    public String getEnrolmentTransactionId() {
        return enrolmentTransactionId;
    }

    public Integer getSeaTokenId() {
        return seaTokenId;
    }

    public void setAuthenticationFactorAuthenticationChallengeList(List<AuthenticationFactorChallenge> authenticationFactorAuthenticationChallengeList) {
        this.authenticationFactorAuthenticationChallengeList = authenticationFactorAuthenticationChallengeList;
    }

    public void setEnrolmentTransactionId(String enrolmentTransactionId) {
        this.enrolmentTransactionId = enrolmentTransactionId;
    }

    public void setSeaTokenId(Integer seaTokenId) {
        this.seaTokenId = seaTokenId;
    }
}
