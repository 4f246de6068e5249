/*
 * Gson model pairing a TRCScript under "script" with a seed string under "seed"; both stay null
 * until they are set or deserialized.
 */
package com.ta.android.business.trc.protocol;

import com.google.gson.annotations.SerializedName;

public class TRCSeededScript {

    @SerializedName("script")
    private TRCScript script;

    @SerializedName("seed")
    private String seed;

    public TRCScript getScript() {
        return script;
    }

    public String getSeed() {
        return seed;
    }

    public void setScript(TRCScript script) {
        this.script = script;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}
