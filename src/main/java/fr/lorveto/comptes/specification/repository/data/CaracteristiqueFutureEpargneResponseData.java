/*
 * Extends EpargneBaseResponseData with soldeMax, statutFiscal, dateEcheance, two interest amounts,
 * a contratAssurance flag and a soldeMaxLibelle String. Jackson fills it through the setters, and
 * the accessors only store and return values.
 */
package fr.lorveto.comptes.specification.repository.data;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CaracteristiqueFutureEpargneResponseData extends EpargneBaseResponseData {

    /**
     * soldeMax, interetsTauxBNP and interetsTauxFixe are primitive doubles and contratAssurance is
     * a primitive boolean. A property missing from the JSON therefore leaves 0.0 or false instead
     * of null, so callers cannot tell "absent" from a real zero or false.
     */
    private double soldeMax;
    private String statutFiscal;
    /**
     * dateEcheance is kept as the raw String rather than a Date. Unlike the same field in
     * CaracteristiqueCommonResponseData, it has no custom deserializer, so a malformed value is
     * not rejected here and any parsing is left to the caller.
     */
    private String dateEcheance;
    private double interetsTauxBNP;
    private double interetsTauxFixe;
    private boolean contratAssurance;
    private String soldeMaxLibelle;

    public String getDateEcheance() {
        return dateEcheance;
    }

    public double getInteretsTauxBNP() {
        return interetsTauxBNP;
    }

    public double getInteretsTauxFixe() {
        return interetsTauxFixe;
    }

    public double getSoldeMax() {
        return soldeMax;
    }

    public String getSoldeMaxLibelle() {
        return soldeMaxLibelle;
    }

    public String getStatutFiscal() {
        return statutFiscal;
    }

    public boolean isContratAssurance() {
        return contratAssurance;
    }

    public void setContratAssurance(boolean contratAssurance) {
        this.contratAssurance = contratAssurance;
    }

    public void setDateEcheance(String dateEcheance) {
        this.dateEcheance = dateEcheance;
    }

    public void setInteretsTauxBNP(double interetsTauxBNP) {
        this.interetsTauxBNP = interetsTauxBNP;
    }

    public void setInteretsTauxFixe(double interetsTauxFixe) {
        this.interetsTauxFixe = interetsTauxFixe;
    }

    public void setSoldeMax(double soldeMax) {
        this.soldeMax = soldeMax;
    }

    public void setSoldeMaxLibelle(String soldeMaxLibelle) {
        this.soldeMaxLibelle = soldeMaxLibelle;
    }

    public void setStatutFiscal(String statutFiscal) {
        this.statutFiscal = statutFiscal;
    }
}
