/*
 * Context list reply that adds authentication factor names, an encrypted level-2 script, a list of
 * contexts and a seed string to the inherited status fields.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAContext;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetContextListActionResponseObject extends CommonServerResponse {


    /**
     * Plain strings, one per element of the JSON array, in the array's order; null if the key is
     * absent.
     */
    @SerializedName("authenticationFactorList")
    private List<String> authenticationFactorList;

    /**
     * Kept exactly as the JSON string; nothing in this class transforms it.
     */
    @SerializedName("encryptedScriptTRCLevel2")
    private String encryptedScriptTRCLevel2;

    /**
     * Gson builds each element as a SEAContext from the declared generic type of the field.
     */
    @SerializedName("seaContextList")
    private List<SEAContext> seaContextList;

    /**
     * Stored untouched as text; this class neither parses it nor ties it to the script above.
     */
    @SerializedName("seed")
    private String seed;

    public List<String> getAuthenticationFactorList() {
        return authenticationFactorList;
    }

    public String getEncryptedScriptTRCLevel2() {
        return encryptedScriptTRCLevel2;
    }

    public List<SEAContext> getSeaContextList() {
        return seaContextList;
    }

    public String getSeed() {
        return seed;
    }

    public void setAuthenticationFactorList(List<String> authenticationFactorList) {
        this.authenticationFactorList = authenticationFactorList;
    }

    public void setEncryptedScriptTRCLevel2(String encryptedScriptTRCLevel2) {
        this.encryptedScriptTRCLevel2 = encryptedScriptTRCLevel2;
    }

    public void setSeaContextList(List<SEAContext> seaContextList) {
        this.seaContextList = seaContextList;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

}
