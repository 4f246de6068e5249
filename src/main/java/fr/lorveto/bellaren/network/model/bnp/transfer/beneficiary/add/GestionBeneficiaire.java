/*
 * Plain Jackson-bound object holding two string identifiers from the add-beneficiary payload;
 * unknown keys are ignored, and either field stays null when its key is absent from the JSON.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.add;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GestionBeneficiaire {

    public String idTransactionAF;
    public String identifiantBeneficiaire;

    public String getIdTransactionAF() {
        return idTransactionAF;
    }

    public String getIdentifiantBeneficiaire() {
        return identifiantBeneficiaire;
    }

    public void setIdTransactionAF(String idTransactionAF) {
        this.idTransactionAF = idTransactionAF;
    }

    public void setIdentifiantBeneficiaire(String identifiantBeneficiaire) {
        this.identifiantBeneficiaire = identifiantBeneficiaire;
    }
}
