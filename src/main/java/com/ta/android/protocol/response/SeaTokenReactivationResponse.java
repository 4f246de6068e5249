/*
 * Response that adds one count, read from nb_devices, to the shared return fields. It stays null
 * when the key is absent.
 */
package com.ta.android.protocol.response;

import com.google.gson.annotations.SerializedName;

public class SeaTokenReactivationResponse extends FOMOBV2Response {

    @SerializedName("nb_devices")
    private Integer nbDevices;

    public Integer getNbDevices() {
        return nbDevices;
    }

    public void setNbDevices(Integer nbDevices) {
        this.nbDevices = nbDevices;
    }
}
