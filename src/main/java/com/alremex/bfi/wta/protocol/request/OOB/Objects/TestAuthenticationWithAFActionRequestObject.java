/*
 * Holds the values of one test authentication request as mutable fields: a list of clear data
 * entries, an id string, terminal information, trusted authentication data and a type string. Each
 * field is public and is also reachable through a plain getter and setter with no checks, so any
 * of them may be null until it is set.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;

import java.util.List;

public class TestAuthenticationWithAFActionRequestObject {
    public List<SEAClearData> seaClearDataList;
    public String seaId;
    public SEATerminalInformation seaTerminalInformation;
    public SEATrustedData seaTrustedAuthData;
    public String type;

    /**
     * Returns the list reference that was last stored, not a copy, so changes made through it show
     * in this object.
     */
    public List<SEAClearData> getSeaClearDataList() {
        return this.seaClearDataList;
    }

    public String getSeaId() {
        return this.seaId;
    }

    public SEATerminalInformation getSeaTerminalInformation() {
        return this.seaTerminalInformation;
    }

    public SEATrustedData getSeaTrustedAuthData() {
        return this.seaTrustedAuthData;
    }

    public String getType() {
        return this.type;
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

    /**
     * Stores the given trusted data in the field that getSeaTrustedAuthData reads back.
     */
    public void setSeaTrustedAuthData(SEATrustedData seaTrustedData) {
        this.seaTrustedAuthData = seaTrustedData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
