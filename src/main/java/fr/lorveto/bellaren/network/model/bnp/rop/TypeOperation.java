/*
 * Operation type attached to an OperationPassee, pairing an int codeFamille with a libelle string.
 * Unknown JSON keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class TypeOperation implements Serializable {

    // region [[ Private fields ]]
    private int codeFamille;

    private String libelle;
    // endregion

    // region [[ Public api ]]
    public int getCodeFamille() {
        // codeFamille is primitive, so an absent key reads as 0 and cannot be told apart from a
        // real code 0, while an absent libelle stays null.
        return codeFamille;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setCodeFamille(final int codeFamille) {
        this.codeFamille = codeFamille;
    }

    public void setLibelle(final String libelle) {
        this.libelle = libelle;
    }
    // endregion
}
