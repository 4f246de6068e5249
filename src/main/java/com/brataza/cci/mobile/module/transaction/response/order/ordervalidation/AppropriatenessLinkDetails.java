package com.brataza.cci.mobile.module.transaction.response.order.ordervalidation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one downloadable appropriateness document, a title paired with the link text as
 * received.
 */
public class AppropriatenessLinkDetails implements Serializable {
    @SerializedName("appropriatenessPDFTitle")
    public String appropriatenessPDFTitle;
    /**
     * The link is held as a plain string and is never parsed or checked as a URL here.
     */
    @SerializedName("appropriatenessPDFURL")
    public String appropriatenessPDFURL;

    /**
     * Instantiates a new Appropriateness link details.
     */
    public AppropriatenessLinkDetails() {
    }

    /**
     * Gets appropriateness pdf title.
     *
     * @return the appropriateness pdf title
     */
    public String getAppropriatenessPDFTitle() {
        return this.appropriatenessPDFTitle;
    }

    /**
     * Gets appropriateness pdf url.
     *
     * @return the appropriateness pdf url
     */
    public String getAppropriatenessPDFURL() {
        return this.appropriatenessPDFURL;
    }

    @Override
    public String toString() {
        return "AppropriatenessLinkDetails{" +
                "appropriatenessPDFTitle='" + this.appropriatenessPDFTitle + '\'' +
                ", appropriatenessPDFURL='" + this.appropriatenessPDFURL + '\'' +
                '}';
    }
}
