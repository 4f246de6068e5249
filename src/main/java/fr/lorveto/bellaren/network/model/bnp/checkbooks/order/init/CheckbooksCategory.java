/*
 * One checkbook category offered at order time, with a category code, a short label and a leaf
 * count, bound by Jackson from the matching keys.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksCategory {

    // region VARIABLES

    private String codeCategorie;
    private String libelleCourt;
    /**
     * Primitive int, so a missing value reads as 0 leaves rather than null.
     */
    private int nbFeuillets;

    // endregion

    // region GETTERS

    public String getCodeCategorie() {
        // Plain accessor; the code string is returned as received, with no mapping to known
        // categories here.
        return codeCategorie;
    }

    public String getLibelleCourt() {
        return libelleCourt;
    }

    public int getNbFeuillets() {
        return nbFeuillets;
    }

    // endregion

    // region SETTERS

    public void setCodeCategorie(String codeCategorie) {
        this.codeCategorie = codeCategorie;
    }

    public void setLibelleCourt(String libelleCourt) {
        this.libelleCourt = libelleCourt;
    }

    public void setNbFeuillets(int nbFeuillets) {
        this.nbFeuillets = nbFeuillets;
    }

    // endregion
}
