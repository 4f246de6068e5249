/*
 * Serializable holder for the three identifiers used in an instant search: idsectype, isin and
 * idnotation. The fields are public and also reached through getters and setters, so both routes
 * read and change the same state.
 */
package com.melretix.service.model.business.request.search;

import java.io.Serializable;

public class InstantSearchModel implements Serializable {

    // region variables

    public String idsectype;

    public String isin;

    public String idnotation;
    // endregion

    // region constructors

    public InstantSearchModel() {
    }

    public InstantSearchModel(String idsectype, String isin, String idnotation) {
        this.idsectype = idsectype;
        this.isin = isin;
        this.idnotation = idnotation;
    }

    /**
     * Arguments run isin first, then idsectype, the reverse of the three-argument constructor;
     * idnotation stays null.
     */
    public InstantSearchModel(String isin, String idsectype) {
        this.isin = isin;
        this.idsectype = idsectype;
    }
    // endregion

    // region getter

    public String getIdnotation() {
        return idnotation;
    }

    public String getIdsectype() {
        return idsectype;
    }

    public String getIsin() {
        return isin;
    }

    // endregion

    // region setter

    public void setIdnotation(String idnotation) {
        this.idnotation = idnotation;
    }

    public void setIdsectype(String idsectype) {
        this.idsectype = idsectype;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }
    // endregion

    @Override
    public String toString() {
        // A null field prints as the word null inside its quotes, for example isin='null'.
        return "InstantSearchModel{" +
                "idsectype='" + idsectype + '\'' +
                ", isin='" + isin + '\'' +
                ", idnotation='" + idnotation + '\'' +
                '}';
    }
}
