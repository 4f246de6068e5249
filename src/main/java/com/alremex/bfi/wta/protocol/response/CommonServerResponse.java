/*
 * Base JSON reply shape holding a return code and a return label, which the action response
 * classes inherit so every reply exposes the same status pair.
 */
package com.alremex.bfi.wta.protocol.response;

import com.google.gson.annotations.SerializedName;

public class CommonServerResponse {

    /**
     * Both values stay strings exactly as sent; a reply without the key leaves the field null.
     */
    @SerializedName("returnCode")
    private String returnCode;

    @SerializedName("returnLabel")
    private String returnLabel;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnLabel() {
        return returnLabel;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnLabel(String returnLabel) {
        this.returnLabel = returnLabel;
    }

}
