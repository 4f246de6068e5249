/*
 * Parameter bean for the save step, written and read as JSON by Jackson with unknown keys ignored.
 * It has every field of OpposedDebitPrepaParameter and eight fields named as in
 * OpposedDebitPrepaResponseData, and adds identifiantMvt and niveauOpposition. Only dateEcheance
 * is converted on the way in and out; every other value is passed through as a String or Boolean.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitSaveParameter {

    /**
     * dateEcheance is a Date converted in both directions by the JsonSlashDate serializer and
     * deserializer pair instead of the mapper's default Date handling. OpposedDebitPrepaParameter
     * holds the same name as a String, so the value cannot be copied across without parsing it.
     */
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateEcheance;
    /**
     * The contract dates stay Strings, unlike dateEcheance, so they are sent exactly as set, in
     * whatever form they were received.
     */
    private String dateEffetContratTrouve;
    private String dateFinContratTrouve;
    /**
     * The frais values are text, so no sum, rounding or format check happens in this class.
     */
    private String fraisCisodev;
    private String fraisIkacacfact;
    private String fraisLkco;
    private String fraisLvalkco;
    /**
     * ibanCrypte is an opaque String here; nothing in this class reads or changes its content.
     */
    private String ibanCrypte;
    /**
     * identifiantMvt is a String, the same type as identifiantMvt in OpposedOperationHistory, so a
     * history item's value can be set here unchanged.
     */
    private String identifiantMvt;
    private String identifiantProduit;
    private String identifiantTicketAutorisation;
    /**
     * The annotation repeats the name the field already implies, so the JSON key stays montant.
     * The value is a String, not the double that OpposedOperationHistory uses for
     * montantPrelevement, so a double taken from there must be turned into text first.
     */
    @JsonProperty("montant")
    private String montant;
    /**
     * niveauOpposition is free text; this class places no limit on its values.
     */
    private String niveauOpposition;
    private String nomEmetteur;
    private String numeroEmetteur;
    private String refContrat;
    /**
     * The explicit name on the field renames the whole property, because the getter and setter
     * share its implied name saisieManuelle, so all three use the key isSaisieManuelle. As a
     * Boolean, it stays null until set.
     */
    @JsonProperty("isSaisieManuelle")
    private Boolean saisieManuelle;

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * parameter.
     */
    public Date getDateEcheance() {
        return dateEcheance;
    }

    public String getDateEffetContratTrouve() {
        return dateEffetContratTrouve;
    }

    public String getDateFinContratTrouve() {
        return dateFinContratTrouve;
    }

    public String getFraisCisodev() {
        return fraisCisodev;
    }

    public String getFraisIkacacfact() {
        return fraisIkacacfact;
    }

    public String getFraisLkco() {
        return fraisLkco;
    }

    public String getFraisLvalkco() {
        return fraisLvalkco;
    }

    public String getIbanCrypte() {
        return ibanCrypte;
    }

    public String getIdentifiantMvt() {
        return identifiantMvt;
    }

    public String getIdentifiantProduit() {
        return identifiantProduit;
    }

    public String getIdentifiantTicketAutorisation() {
        return identifiantTicketAutorisation;
    }

    public String getMontant() {
        return montant;
    }

    public String getNiveauOpposition() {
        return niveauOpposition;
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

    /**
     * Stores the reference given, with no copy, so later changes to that Date are seen here.
     */
    public void setDateEcheance(Date dateEcheance) {
        this.dateEcheance = dateEcheance;
    }

    public void setDateEffetContratTrouve(String dateEffetContratTrouve) {
        this.dateEffetContratTrouve = dateEffetContratTrouve;
    }

    public void setDateFinContratTrouve(String dateFinContratTrouve) {
        this.dateFinContratTrouve = dateFinContratTrouve;
    }

    public void setFraisCisodev(String fraisCisodev) {
        this.fraisCisodev = fraisCisodev;
    }

    public void setFraisIkacacfact(String fraisIkacacfact) {
        this.fraisIkacacfact = fraisIkacacfact;
    }

    public void setFraisLkco(String fraisLkco) {
        this.fraisLkco = fraisLkco;
    }

    public void setFraisLvalkco(String fraisLvalkco) {
        this.fraisLvalkco = fraisLvalkco;
    }

    public void setIbanCrypte(String ibanCrypte) {
        this.ibanCrypte = ibanCrypte;
    }

    public void setIdentifiantMvt(String identifiantMvt) {
        this.identifiantMvt = identifiantMvt;
    }

    public void setIdentifiantProduit(String identifiantProduit) {
        this.identifiantProduit = identifiantProduit;
    }

    public void setIdentifiantTicketAutorisation(String identifiantTicketAutorisation) {
        this.identifiantTicketAutorisation = identifiantTicketAutorisation;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public void setNiveauOpposition(String niveauOpposition) {
        this.niveauOpposition = niveauOpposition;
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
