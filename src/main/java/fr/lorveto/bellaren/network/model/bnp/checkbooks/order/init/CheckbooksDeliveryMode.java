/*
 * One shipping mode for a checkbook order, pairing a place code with its display label, both bound
 * by Jackson as plain strings.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksDeliveryMode {

    // region VARIABLES

    private String codeLieu;
    /**
     * Label text as sent by the server; the class applies no formatting or lookup from codeLieu.
     */
    private String libelleExpedition;

    // endregion

    // region GETTERS

    public String getCodeLieu() {
        return codeLieu;
    }

    public String getLibelleExpedition() {
        return libelleExpedition;
    }

    // endregion

    // region SETTERS

    public void setCodeLieu(String codeLieu) {
        this.codeLieu = codeLieu;
    }

    public void setLibelleExpedition(String libelleExpedition) {
        this.libelleExpedition = libelleExpedition;
    }

    // endregion
}
