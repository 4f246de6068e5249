/*
 * Reply to the start of an enrollment, adding a plain-text level-2 script, a random identifier, an
 * identifier and user data return entries to the inherited code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitEnrollmentActionResponseObject extends CommonServerResponse {

    /**
     * Uses the plainTextScriptTRCLevel2 key like AuthenticationActionResponseObject, not the
     * plainScriptTRCLevel2 key read by ChangePinActionResponseObject.
     */
    @SerializedName("plainTextScriptTRCLevel2")
    private String plainTextScriptTRCLevel2;

    /**
     * randomId and seaId are separate string keys read independently; either stays null when its
     * key is missing.
     */
    @SerializedName("randomId")
    private String randomId;

    @SerializedName("seaId")
    private String seaId;

    @SerializedName("seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;

    public String getPlainTextScriptTRCLevel2() {
        return plainTextScriptTRCLevel2;
    }

    public String getRandomId() {
        return randomId;
    }

    public String getSeaId() {
        return seaId;
    }

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public void setPlainTextScriptTRCLevel2(String plainTextScriptTRCLevel2) {
        this.plainTextScriptTRCLevel2 = plainTextScriptTRCLevel2;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }

}
