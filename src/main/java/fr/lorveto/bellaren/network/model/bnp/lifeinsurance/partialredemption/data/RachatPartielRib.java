/*
 * Jackson bean of five String fields bound by setter names, with unknown keys dropped and absent
 * keys left null. Because every field is a String, numeric-looking codes keep their text form,
 * including any leading zeros.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RachatPartielRib {

    private String cleRib;
    private String codeAgence;
    private String codeBanque;
    private String numCompte;
    /**
     * Stored beside its separate parts; nothing in this class builds it from them or checks it
     * against them.
     */
    private String rib;

    public String getCleRib() {
        return cleRib;
    }

    public String getCodeAgence() {
        return codeAgence;
    }

    public String getCodeBanque() {
        return codeBanque;
    }

    public String getNumCompte() {
        return numCompte;
    }

    public String getRib() {
        return rib;
    }

    public void setCleRib(String cleRib) {
        this.cleRib = cleRib;
    }

    public void setCodeAgence(String codeAgence) {
        this.codeAgence = codeAgence;
    }

    public void setCodeBanque(String codeBanque) {
        this.codeBanque = codeBanque;
    }

    public void setNumCompte(String numCompte) {
        this.numCompte = numCompte;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }
}
