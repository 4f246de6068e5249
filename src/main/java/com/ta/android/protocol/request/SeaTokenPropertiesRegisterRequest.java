/*
 * Request body for registering token properties. It sends the token id and a list of type/value
 * property entries, along with the inherited terminal information.
 */
package com.ta.android.protocol.request;

import com.google.gson.annotations.SerializedName;
import com.ta.android.protocol.request.object.SeaTokenProperty;

import java.util.List;

public class SeaTokenPropertiesRegisterRequest extends FOMOBV2Request {

    @SerializedName("seatoken_id")
    private Integer seaTokenId;
    /**
     * Each entry is a SeaTokenProperty pair, and a null list is left out of the JSON by Gson's
     * default settings.
     */
    @SerializedName("seatoken_property_list")
    private List<SeaTokenProperty> seaTokenPropertyList;

    public Integer getSeaTokenId() {
        return seaTokenId;
    }

    public List<SeaTokenProperty> getSeaTokenPropertyList() {
        return seaTokenPropertyList;
    }

    public void setSeaTokenId(Integer seaTokenId) {
        this.seaTokenId = seaTokenId;
    }

    public void setSeaTokenPropertyList(List<SeaTokenProperty> seaTokenPropertyList) {
        this.seaTokenPropertyList = seaTokenPropertyList;
    }
}
