/*
 * Challenge subtype that adds the dvk_positions string. This class keeps the string exactly as
 * received and does not parse it.
 */
package com.ta.android.protocol.response.object;

import com.google.gson.annotations.SerializedName;

public class AuthenticationFactorPINChallenge extends AuthenticationFactorChallenge {

    @SerializedName("dvk_positions")
    private String dvkPositions;

    public String getDvkPositions() {
        return dvkPositions;
    }

    public void setDvkPositions(String dvkPositions) {
        this.dvkPositions = dvkPositions;
    }
}
