/*
 * Profile list reply adding nbTrs, a list of profiles and an sse string to the inherited code and
 * label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAProfil;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProfilListResponseObject extends CommonServerResponse {

    /**
     * Declared as a string, so Gson also accepts a JSON number here and stores its text form;
     * callers wanting a number must parse it.
     */
    @SerializedName("nbTrs")
    private String nbTrs;

    @SerializedName("seaProfilList")
    private List<SEAProfil> seaProfilList;

    /**
     * Independent of the profile list; an absent key leaves it null.
     */
    @SerializedName("sse")
    private String sse;

    public String getNbTrs() {
        return nbTrs;
    }

    public List<SEAProfil> getSeaProfilList() {
        return seaProfilList;
    }

    public String getSse() {
        return sse;
    }

    public void setNbTrs(String nbTrs) {
        this.nbTrs = nbTrs;
    }

    public void setSeaProfilList(List<SEAProfil> seaProfilList) {
        this.seaProfilList = seaProfilList;
    }

    public void setSse(String sse) {
        this.sse = sse;
    }

}
