/*
 * Body of the initialisation response, extending BaseData and wrapping the order initialisation
 * payload under the key initialisationCommande.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init;

import fr.lorveto.shared.android.network.response.BaseData;

public class CheckbooksOrderInitParentData extends BaseData {

    // region VARIABLES

    private CheckbooksOrderInitData initialisationCommande;

    // endregion

    // region GETTERS

    public CheckbooksOrderInitData getInitialisationCommande() {
        return initialisationCommande;
    }

    // endregion

    // region SETTERS

    public void setInitialisationCommande(CheckbooksOrderInitData initialisationCommande) {
        this.initialisationCommande = initialisationCommande;
    }

    // endregion
}
