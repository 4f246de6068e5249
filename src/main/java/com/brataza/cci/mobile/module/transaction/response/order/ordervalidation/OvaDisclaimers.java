/*
 * Holds one disclaimer entry from an order validation reply: an identifier, its text, and two
 * flags, each read by Gson from the JSON key named in its annotation. The class offers getters but
 * no setters, so any change goes through the public fields.
 */
package com.brataza.cci.mobile.module.transaction.response.order.ordervalidation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OvaDisclaimers implements Serializable {

    @SerializedName("disClaimerId")
    public String disClaimerId;

    @SerializedName("disClaimerText")
    public String disClaimerText;

    /**
     * A primitive boolean, so a missing key reads as false and looks the same as an explicit
     * false.
     */
    @SerializedName("disclaimerChecked")
    public boolean disclaimerChecked;

    @SerializedName("checkMandatory")
    public boolean checkMandatory;

    public String getDisClaimerId() {
        return disClaimerId;
    }

    public String getDisClaimerText() {
        return disClaimerText;
    }

    public boolean isCheckMandatory() {
        return checkMandatory;
    }

    public boolean isDisclaimerChecked() {
        return disclaimerChecked;
    }

    @Override
    public String toString() {
        // Produces one line with the id and text in single quotes and the flags unquoted. A null
        // id or text prints as 'null'.
        final StringBuilder sb = new StringBuilder("OvaDisclaimers{");
        sb.append("disClaimerId='").append(disClaimerId).append('\'');
        sb.append(", disClaimerText='").append(disClaimerText).append('\'');
        sb.append(", disclaimerChecked=").append(disclaimerChecked);
        sb.append(", checkMandatory=").append(checkMandatory);
        sb.append('}');
        return sb.toString();
    }
}
