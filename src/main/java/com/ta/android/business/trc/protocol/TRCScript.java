/*
 * Gson model of a script: string entries under "lines" and TRCInstruction entries under "res",
 * both starting as empty ArrayLists.
 */
package com.ta.android.business.trc.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TRCScript {

    @SerializedName("lines")
    private List<String> lines = new ArrayList<>();
    @SerializedName("res")
    private List<TRCInstruction> res = new ArrayList<>();

    /**
     * Appends to the same list that getLines returns, so callers share that live list until
     * setLines replaces it.
     */
    public void addToEncryptedScript(String line) {
        lines.add(line);
    }

    public List<String> getLines() {
        return lines;
    }

    public List<TRCInstruction> getRes() {
        return res;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public void setRes(List<TRCInstruction> res) {
        this.res = res;
    }
}
