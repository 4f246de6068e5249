/*
 * Transaction list reply that adds a list of transactions to the inherited status fields.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATransaction;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTransactionListActionResponseObject extends CommonServerResponse {

    /**
     * Gson builds each element as a SEATransaction from the field's declared generic type; the
     * list is null if the key is absent and empty for an empty array.
     */
    @SerializedName("seaTransactionList")
    private List<SEATransaction> seaTransactionList;

    public List<SEATransaction> getSeaTransactionList() {
        return seaTransactionList;
    }

    public void setSeaTransactionList(List<SEATransaction> seaTransactionList) {
        this.seaTransactionList = seaTransactionList;
    }

}
