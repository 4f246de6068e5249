/*
 * Reply that adds a single terminal name string to the inherited code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class GetTerminalNameActionResponseObject extends CommonServerResponse {

    /**
     * Filled from the terminalName key; stays null when that key is missing.
     */
    @SerializedName("terminalName")
    private String terminalName;

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

}
