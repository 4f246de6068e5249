/*
 * Wraps a list of P2P accounts read through a Gson adapter and picks the favourite account out of
 * that list.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class AccountsResponse {

    public abstract List<AccountP2P> accounts();

    public static TypeAdapter<AccountsResponse> typeAdapter(Gson gson) {
        return new AutoValue_AccountsResponse.GsonTypeAdapter(gson);
    }

    /**
     * Scans the accounts in list order and returns the first one with p2pFavourite true, or null
     * when none is flagged or the list is empty.
     */
    public AccountP2P favorite() {

        for (AccountP2P account: accounts()) {
            if (account.p2pFavourite()) return account;
        }

        return null;
    }

}
