/*
 * Gson envelope whose value object leads, through a nested wrapper, to the list of user entries.
 */
package com.brataza.cci.mobile.module.transaction.response.login.ebankingusers;

import com.google.gson.annotations.SerializedName;

public class EBankingUsersResponse {
    @SerializedName("value")
    public Value value;

    public Value getValue() {
        return value;
    }
}
