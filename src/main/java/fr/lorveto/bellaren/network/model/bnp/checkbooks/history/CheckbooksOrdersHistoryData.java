/*
 * Body of the order history response, extending BaseData and nesting a BnpCheckbooksOrderHistory
 * whose listeCommandes holds the individual orders.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.history;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

/**
 * Extra server keys are ignored rather than making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksOrdersHistoryData extends BaseData {

    // region VARIABLES

    private BnpCheckbooksOrderHistory historiqueCommande;

    // endregion

    // region GETTERS

    public BnpCheckbooksOrderHistory getHistoriqueCommande() {
        return historiqueCommande;
    }

    // endregion

    // region SETTERS

    public void setHistoriqueCommande(BnpCheckbooksOrderHistory historiqueCommande) {
        this.historiqueCommande = historiqueCommande;
    }

    // endregion
}
