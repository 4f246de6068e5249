/*
 * One checkbook order entry from the order history, filled by Jackson through its setters from the
 * keys adresseLivraison, dateCommande, modeLivraison, nbChequier and typeChequier.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.history;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpCheckbooksOrder {

    // region VARIABLES

    private String adresseLivraison;
    /**
     * Kept as the raw JSON string; no date parsing or format check happens here, so callers get
     * exactly what the server sent.
     */
    private String dateCommande;
    private String modeLivraison;
    /**
     * Primitive int, so a missing or null JSON value leaves it at 0 rather than null; a zero count
     * cannot be told apart from an absent one.
     */
    private int nbChequier;
    private String typeChequier;

    // endregion

    // region GETTERS

    public String getAdresseLivraison() {
        return adresseLivraison;
    }

    public String getDateCommande() {
        return dateCommande;
    }

    public String getModeLivraison() {
        return modeLivraison;
    }

    public int getNbChequier() {
        return nbChequier;
    }

    public String getTypeChequier() {
        return typeChequier;
    }

    // endregion

    // region SETTERS

    public void setAdresseLivraison(String adresseLivraison) {
        this.adresseLivraison = adresseLivraison;
    }

    public void setDateCommande(String dateCommande) {
        this.dateCommande = dateCommande;
    }

    public void setModeLivraison(String modeLivraison) {
        this.modeLivraison = modeLivraison;
    }

    public void setNbChequier(int nbChequier) {
        this.nbChequier = nbChequier;
    }

    public void setTypeChequier(String typeChequier) {
        this.typeChequier = typeChequier;
    }

    // endregion
}
