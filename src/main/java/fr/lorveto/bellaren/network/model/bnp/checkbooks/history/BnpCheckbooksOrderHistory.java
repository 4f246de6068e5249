package fr.lorveto.bellaren.network.model.bnp.checkbooks.history;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Entité qui représente l'historique des commandes de chéquier
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpCheckbooksOrderHistory {

    // region VARIABLES

    public List<BnpCheckbooksOrder> listeCommandes;

    // endregion

    // region GETTERS

    public List<BnpCheckbooksOrder> getListeCommandes() {
        // Returns the deserialized list itself, or null when the key was absent from the JSON.
        return listeCommandes;
    }

    // endregion

    // region SETTERS

    public void setListeCommandes(List<BnpCheckbooksOrder> listeCommandes) {
        this.listeCommandes = listeCommandes;
    }

    // endregion
}
