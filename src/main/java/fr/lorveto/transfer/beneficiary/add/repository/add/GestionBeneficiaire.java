/*
 * Holds the two identifiers returned when a beneficiary is added, a transaction identifier and the
 * beneficiary identifier, filled from JSON through the setters; unknown JSON fields are ignored.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class GestionBeneficiaire {

    /**
     * Either field stays null if the JSON omits it, because the getters apply no default.
     */
    private String idTransactionAF;
    private String identifiantBeneficiaire;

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
