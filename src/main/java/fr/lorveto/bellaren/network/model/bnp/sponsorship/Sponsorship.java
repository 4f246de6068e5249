/*
 * Plain holder for a list of SponsorshipHolder entries and a string flag. The underscore names
 * carry through the getters and setters, so a bean-based mapper sees the exact property names
 * liste_titulaire and ind_rpp.
 */
package fr.lorveto.bellaren.network.model.bnp.sponsorship;

import java.util.List;

/**
 * Model for sponsorship
 *
 */
public class Sponsorship {
    private List<SponsorshipHolder> liste_titulaire;

    private String ind_rpp;

    public String getInd_rpp() {
        return ind_rpp;
    }

    public List<SponsorshipHolder> getListe_titulaire() {
        return liste_titulaire;
    }

    public void setInd_rpp(String ind_rpp) {
        this.ind_rpp = ind_rpp;
    }

    public void setListe_titulaire(List<SponsorshipHolder> liste_titulaire) {
        this.liste_titulaire = liste_titulaire;
    }
}
