/*
 * Wraps the reasons list one level deep: callers reach the entries through
 * getResponseRestitutionCarte().getListeMotif(), and either step may return null when the JSON
 * omits it.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.opposition;

import fr.lorveto.bellaren.network.model.bnp.listcards.opposition.data.ListMotif;
import fr.lorveto.shared.android.network.response.BaseData;

/**
 * Card reasons response data
 */
public class CardOppositionReasonsResponseData extends BaseData {

    private ListMotif responseRestitutionCarte;

    public ListMotif getResponseRestitutionCarte() {
        return responseRestitutionCarte;
    }

    public void setResponseRestitutionCarte(ListMotif responseRestitutionCarte) {
        this.responseRestitutionCarte = responseRestitutionCarte;
    }
}
