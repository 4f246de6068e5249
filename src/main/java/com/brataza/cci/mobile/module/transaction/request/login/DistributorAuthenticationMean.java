/*
 * Describes one authentication mean: its id, an integer dacLevel and the distribution channel ids
 * it applies to. The values are set in the constructor, read back through getters and mapped to
 * JSON by the annotated keys.
 */
package com.brataza.cci.mobile.module.transaction.request.login;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DistributorAuthenticationMean {

    @SerializedName("authenticationMeanId")
    public final String authenticationMeanId;

    @SerializedName("dacLevel")
    public final Integer dacLevel;

    /**
     * The constructor argument replaces this initial empty list, so a null argument leaves the
     * field null. The getter hands out the same list rather than a copy.
     */
    @SerializedName("distributionChannelIds")
    public List<String> distributionChannelIds = new ArrayList<>();

    public DistributorAuthenticationMean(String authenticationMeanId, Integer dacLevel, List<String> distributionChannelIds) {
        this.authenticationMeanId = authenticationMeanId;
        this.dacLevel = dacLevel;
        this.distributionChannelIds = distributionChannelIds;
    }

    public String getAuthenticationMeanId() {
        return authenticationMeanId;
    }

    public Integer getDacLevel() {
        return dacLevel;
    }

    public List<String> getDistributionChannelIds() {
        return distributionChannelIds;
    }
}
