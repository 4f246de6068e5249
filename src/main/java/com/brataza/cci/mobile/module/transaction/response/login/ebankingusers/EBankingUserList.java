/*
 * Gson wrapper around the array of user entries; its getter keeps the geteBankingUserList
 * spelling, with a lowercase e after get.
 */
package com.brataza.cci.mobile.module.transaction.response.login.ebankingusers;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EBankingUserList {
    @SerializedName("eBankingUserList")
    public List<EBankingUser> eBankingUserList;

    public List<EBankingUser> geteBankingUserList() {
        return eBankingUserList;
    }
}
