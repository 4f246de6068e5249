package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.b;

public class GetTerminalNameActionResponseObject extends CommonServerResponse {

    /**
     * Read from "terminalName"; null when the server omits it.
     */
    @b("terminalName")
    private String terminalName;

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

}
