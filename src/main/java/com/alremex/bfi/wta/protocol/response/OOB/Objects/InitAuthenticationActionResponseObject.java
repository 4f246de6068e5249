/*
 * Reply to the start of an authentication, adding user data return entries and a transaction
 * identifier to the inherited code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitAuthenticationActionResponseObject extends CommonServerResponse {

    @SerializedName("seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;

    /**
     * Held as a string, so leading zeros or non-numeric identifiers survive unchanged; a JSON
     * number sent here is stored as its text form.
     */
    @SerializedName("transactionId")
    private String transactionId;

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
