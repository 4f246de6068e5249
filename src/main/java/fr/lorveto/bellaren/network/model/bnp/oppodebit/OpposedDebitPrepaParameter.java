/*
 * Parameter bean read and written by Jackson through its getters and setters, with unknown keys
 * ignored. Every one of its fields also appears on OpposedDebitSaveParameter, where dateEcheance
 * is a Date rather than a String.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitPrepaParameter {

    /**
     * Kept as a String, so no date parsing or formatting happens here; the value is sent exactly
     * as the caller set it.
     */
    private String dateEcheance;
    private String ibanCrypte;
    /**
     * montant is text, not a number, so no rounding or format check is applied before it is sent.
     */
    private String montant;
    private String nomEmetteur;
    private String numeroEmetteur;
    private String refContrat;

    /**
     * The explicit name on the field renames the whole property, because the getter and setter
     * share its implied name saisieManuelle, so all three use the key isSaisieManuelle. A boxed
     * Boolean is used, so the value stays null when never set or absent from the JSON.
     */
    @JsonProperty("isSaisieManuelle")
    private Boolean saisieManuelle;

    public String getDateEcheance() {
        return dateEcheance;
    }

    public String getIbanCrypte() {
        return ibanCrypte;
    }

    public String getMontant() {
        return montant;
    }

    public String getNomEmetteur() {
        return nomEmetteur;
    }

    public String getNumeroEmetteur() {
        return numeroEmetteur;
    }

    public String getRefContrat() {
        return refContrat;
    }

    public Boolean getSaisieManuelle() {
        return saisieManuelle;
    }

    public void setDateEcheance(String dateEcheance) {
        this.dateEcheance = dateEcheance;
    }

    public void setIbanCrypte(String ibanCrypte) {
        this.ibanCrypte = ibanCrypte;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public void setNomEmetteur(String nomEmetteur) {
        this.nomEmetteur = nomEmetteur;
    }

    public void setNumeroEmetteur(String numeroEmetteur) {
        this.numeroEmetteur = numeroEmetteur;
    }

    public void setRefContrat(String refContrat) {
        this.refContrat = refContrat;
    }

    public void setSaisieManuelle(Boolean saisieManuelle) {
        this.saisieManuelle = saisieManuelle;
    }
}
