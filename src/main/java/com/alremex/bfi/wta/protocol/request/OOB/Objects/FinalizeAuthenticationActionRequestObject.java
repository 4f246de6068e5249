/*
 * Body that finalizes an authentication, carrying the SEA id, terminal information, a list of
 * user-data returns and a transaction id. It extends CommonServerResponse, and Gson serializes
 * inherited fields too, so any fields declared there are written into this request beside the four
 * below. The setter stores the list by reference, so any change the caller makes to it before
 * serialization is sent as well.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FinalizeAuthenticationActionRequestObject extends CommonServerResponse {

    @SerializedName("seaId")
    private String seaId;

    @SerializedName("seaTerminalInformation")
    private SEATerminalInformation seaTerminalInformation;

    @SerializedName("seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;

    @SerializedName("transactionId")
    private String transactionId;

    public String getSeaId() {
        return seaId;
    }

    public SEATerminalInformation getSeaTerminalInformation() {
        return seaTerminalInformation;
    }

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
        this.seaTerminalInformation = seaTerminalInformation;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
