/*
 * Body for an authentication action, carrying a context id, the SEA id, terminal information,
 * trusted authentication data, a type string and clear data in two forms: one string and a list.
 * Each field is written under the key given by its @SerializedName, so renaming a Java field
 * leaves the wire format intact while editing the annotation changes it. Setters store references
 * as given without copying, so a list changed after setSeaClearDataList is serialized in its
 * changed state.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthenticationActionRequestObject {
    @SerializedName("contextId")
    private String contextId;

    @SerializedName("seaClearData")
    private String seaClearData;

    /**
     * Kept separately from seaClearData, and the class does not make the two exclusive, so both
     * keys are written if both are set.
     */
    @SerializedName("seaClearDataList")
    private List<SEAClearData> seaClearDataList;

    @SerializedName("seaId")
    private String seaId;

    @SerializedName("seaTerminalInformation")
    private SEATerminalInformation seaTerminalInformation;

    @SerializedName("seaTrustedAuthData")
    private SEATrustedData seaTrustedAuthData;

    @SerializedName("type")
    private String type;

    public String getContextId() {
        return contextId;
    }

    public String getSeaClearData() {
        return seaClearData;
    }

    public List<SEAClearData> getSeaClearDataList() {
        return seaClearDataList;
    }

    public String getSeaId() {
        return seaId;
    }

    public SEATerminalInformation getSeaTerminalInformation() {
        return seaTerminalInformation;
    }

    public SEATrustedData getSeaTrustedAuthData() {
        return seaTrustedAuthData;
    }

    public String getType() {
        return type;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setSeaClearData(String seaClearData) {
        this.seaClearData = seaClearData;
    }

    public void setSeaClearDataList(List<SEAClearData> seaClearDataList) {
        this.seaClearDataList = seaClearDataList;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
        this.seaTerminalInformation = seaTerminalInformation;
    }

    public void setSeaTrustedAuthData(SEATrustedData seaTrustedAuthData) {
        this.seaTrustedAuthData = seaTrustedAuthData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
