/*
 * Jackson payload for the add-beneficiary response, carrying the beneficiary-management block
 * inside the shared BaseData envelope; JSON fields with no matching property are skipped instead
 * of failing parsing.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefeciaryAddResponseData extends BaseData {

    /**
     * Stays null when the response has no such block, and the getter returns it as is.
     */
    private GestionBeneficiaire gestionBeneficiaire;

    public GestionBeneficiaire getGestionBeneficiaire() {
        return gestionBeneficiaire;
    }

    public void setGestionBeneficiaire(GestionBeneficiaire gestionBeneficiaire) {
        this.gestionBeneficiaire = gestionBeneficiaire;
    }
}
