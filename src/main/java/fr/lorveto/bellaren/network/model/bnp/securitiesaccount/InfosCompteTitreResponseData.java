/*
 * Payload of the securities account response, holding one PortefeuilleTitre. It extends BaseData
 * and is Serializable, so Java serialization also needs the held PortefeuilleTitre to be
 * Serializable, which it is.
 */
package fr.lorveto.bellaren.network.model.bnp.securitiesaccount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

import java.io.Serializable;

/**
 * Model for data of securities account
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfosCompteTitreResponseData extends BaseData implements Serializable {

    private PortefeuilleTitre portefeuilleTitre;

    public PortefeuilleTitre getPortefeuilleTitre() {
        return portefeuilleTitre;
    }

    public void setPortefeuilleTitre(PortefeuilleTitre portefeuilleTitre) {
        this.portefeuilleTitre = portefeuilleTitre;
    }
}
