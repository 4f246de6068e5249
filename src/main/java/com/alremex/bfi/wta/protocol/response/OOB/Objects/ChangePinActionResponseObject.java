/*
 * PIN change reply that adds a level-2 script string and a list of user data return entries to the
 * inherited status fields.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePinActionResponseObject extends CommonServerResponse {

    /**
     * The JSON key here is plainScriptTRCLevel2, without Text, though the accessors are named
     * PlainText; a payload that uses the plainTextScriptTRCLevel2 key instead is ignored by Gson
     * and leaves this field null.
     */
    @SerializedName("plainScriptTRCLevel2")
    private String plainScriptTRCLevel2;

    @SerializedName("seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;

    public String getPlainTextScriptTRCLevel2() {
        return plainScriptTRCLevel2;
    }

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public void setPlainTextScriptTRCLevel2(String plainScriptTRCLevel2) {
        this.plainScriptTRCLevel2 = plainScriptTRCLevel2;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }

}
