/*
 * The key eBankingUserList appears twice in a row: at this level it names an object, and inside
 * that object it names the array.
 */
package com.brataza.cci.mobile.module.transaction.response.login.ebankingusers;

import com.google.gson.annotations.SerializedName;

public class Value {
    @SerializedName("eBankingUserList")
    public EBankingUserList eBankingUserList;

    public EBankingUserList geteBankingUserList() {
        return eBankingUserList;
    }
}
