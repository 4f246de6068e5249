/*
 * Request body that lists the authentication factor types the client asks for. Gson sends it as
 * wanted_authentication_factors next to the inherited terminal_information block.
 */
package com.ta.android.protocol.request;

import com.google.gson.annotations.SerializedName;
import com.ta.android.protocol.enums.AuthenticationFactorType;

import java.util.List;

public class SeaTokenInitRequest extends FOMOBV2Request {

    /**
     * The list order is kept as the order of the JSON array.
     */
    @SerializedName("wanted_authentication_factors")
    private List<AuthenticationFactorType> wantedAuthenticationFactors;

    public List<AuthenticationFactorType> getWantedAuthenticationFactors() {
        return wantedAuthenticationFactors;
    }

    public void setWantedAuthenticationFactors(List<AuthenticationFactorType> wantedAuthenticationFactors) {
        this.wantedAuthenticationFactors = wantedAuthenticationFactors;
    }
}
