/*
 * Sort setting attached to a CompteRop, holding colonne and direction as free strings. Neither is
 * validated or limited to known values here, and either is null when its key is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Sort implements Serializable {

    // region [[ Private fields ]]
    private String colonne;
    private String direction;
    // endregion

    // region [[ Public api ]]
    public String getColonne() {
        return colonne;
    }

    public String getDirection() {
        return direction;
    }

    public void setColonne(final String colonne) {
        this.colonne = colonne;
    }

    public void setDirection(final String direction) {
        this.direction = direction;
    }
    // endregion
}
