/*
 * Base Gson request body that carries the terminal information under the JSON key
 * terminal_information. The three request classes here extend it, so each of them also sends that
 * block.
 */
package com.ta.android.protocol.request;

import com.google.gson.annotations.SerializedName;
import com.ta.android.protocol.common.TerminalInformation;

public class FOMOBV2Request {

    @SerializedName("terminal_information")
    private TerminalInformation terminalInformation;

    public TerminalInformation getTerminalInformation() {
        return terminalInformation;
    }

    public void setTerminalInformation(TerminalInformation terminalInformation) {
        this.terminalInformation = terminalInformation;
    }
}
