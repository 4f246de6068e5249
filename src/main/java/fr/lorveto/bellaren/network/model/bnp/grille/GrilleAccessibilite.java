/*
 * Holds a grille string and a Position, filled by Jackson from the grilleAccessibilite object of
 * GrilleResponseData; keys with no matching property are dropped rather than failing the read.
 */
package fr.lorveto.bellaren.network.model.bnp.grille;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GrilleAccessibilite {


    public String grille;
    public Position position;

    public String getGrille() {
        return grille;
    }

    public Position getPosition() {
        return position;
    }

    public void setGrille(String grille) {
        this.grille = grille;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

}
