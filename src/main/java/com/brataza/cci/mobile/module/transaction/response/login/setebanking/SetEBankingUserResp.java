package com.brataza.cci.mobile.module.transaction.response.login.setebanking;

import com.google.gson.annotations.SerializedName;

/**
 * Model class which maps the response of the setEBankingUser request.
 */
public class SetEBankingUserResp {

    /**
     * Null when the response JSON has no "value" object, so callers must check before reading the
     * flag.
     */
    @SerializedName("value")
    public Value value;

    public Value getValue() {
        return value;
    }
}
