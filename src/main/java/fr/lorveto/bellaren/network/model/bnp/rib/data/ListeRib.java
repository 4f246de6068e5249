/*
 * Jackson-bound holder that groups an InfoAgence, an InfoClient and an InfoCompte. Jackson fills
 * each one through its setter while reading JSON, and callers read them back through the getters.
 */
package fr.lorveto.bellaren.network.model.bnp.rib.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON keys are skipped rather than failing the read, so only the three accessor-named
 * properties are bound. Any of them missing from the JSON stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListeRib {
    // region [[ Private fields ]]
    private InfoAgence infoAgence;
    private InfoClient infoClient;
    private InfoCompte infoCompte;
    // endregion

    // region [[ Public api ]]
    public InfoAgence getInfoAgence() {
        return infoAgence;
    }

    public InfoClient getInfoClient() {
        return infoClient;
    }

    public InfoCompte getInfoCompte() {
        return infoCompte;
    }

    public void setInfoAgence(InfoAgence infoAgence) {
        this.infoAgence = infoAgence;
    }

    public void setInfoClient(InfoClient infoClient) {
        this.infoClient = infoClient;
    }

    public void setInfoCompte(InfoCompte infoCompte) {
        this.infoCompte = infoCompte;
    }
    // endregion
}
