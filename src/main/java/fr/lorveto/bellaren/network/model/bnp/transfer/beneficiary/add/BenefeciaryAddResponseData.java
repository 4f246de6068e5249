/*
 * Payload of the add-beneficiary response, wrapping a single GestionBeneficiaire object;
 * ignoreUnknown lets Jackson drop any other keys in this payload instead of throwing.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.add;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefeciaryAddResponseData extends BaseData {

    /**
     * Null when the key is missing from the JSON.
     */
    public GestionBeneficiaire gestionBeneficiaire;

    public GestionBeneficiaire getGestionBeneficiaire() {
        return gestionBeneficiaire;
    }

    public void setGestionBeneficiaire(GestionBeneficiaire gestionBeneficiaire) {
        this.gestionBeneficiaire = gestionBeneficiaire;
    }
}
