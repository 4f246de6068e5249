/*
 * Holds the text lines and the title/URL link entries of an appropriateness warning, as two lists
 * mapped by Gson from the JSON keys appropriatenessDetails and appropriatenessLinkDetails. Each
 * link entry is an AppropriatenessLinkDetails.
 */
package com.brataza.cci.mobile.module.transaction.response.order.ordervalidation;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppropriatenessWarning implements Serializable {
    @SerializedName("appropriatenessDetails")
    public List<String> appropriatenessDetails;
    @SerializedName("appropriatenessLinkDetails")
    public List<AppropriatenessLinkDetails> appropriatenessLinkDetails;

    /**
     * Instantiates a new Appropriateness warning.
     */
    public AppropriatenessWarning() {
    }

    /**
     * Gets appropriateness details.
     *
     * @return the appropriateness details
     */
    public List<String> getAppropriatenessDetails() {
        // Returns the field itself, not a copy, so changes a caller makes to the list change this
        // object. The constructor sets nothing, so the field stays null when the JSON lacks the
        // key.
        return this.appropriatenessDetails;
    }

    /**
     * Gets appropriateness link details.
     *
     * @return the appropriateness link details
     */
    public List<AppropriatenessLinkDetails> getAppropriatenessLinkDetails() {
        return this.appropriatenessLinkDetails;
    }

    @Override
    public String toString() {
        // Each list prints through List.toString, which calls AppropriatenessLinkDetails.toString
        // for every link entry.
        return "AppropriatenessWarning{" +
                "appropriatenessDetails=" + this.appropriatenessDetails +
                ", appropriatenessLinkDetails=" + this.appropriatenessLinkDetails +
                '}';
    }
}
