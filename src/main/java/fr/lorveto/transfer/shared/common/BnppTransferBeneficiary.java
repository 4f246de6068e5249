/*
 * Holds one beneficiary record as Jackson reads it from JSON and as Java serialization writes it.
 * Every property is a plain String with a getter and a setter, and the class has no logic of its
 * own. Payload keys that match no property are skipped instead of failing the read. Keys missing
 * from the payload leave the matching field null.
 */
package fr.lorveto.transfer.shared.common;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class BnppTransferBeneficiary implements Serializable {

    /**
     * Jackson binds each JSON key to the property named by the setter and getter, not by these
     * annotation-free private fields. Renaming a setter such as setIdBeneficiaire therefore
     * changes the key it reads.
     */
    private String idBeneficiaire;
    private String ibanNumCompte;
    private String nomBeneficiaire;
    private String adresseBeneficiaire;
    private String bic;
    private String nomBanque;
    private String adresseBanque;
    private String devise;
    private String statut;
    private String libelleStatut;
    private String typeBeneficiaire;
    private String typeIban;
    private String canalActivation;
    private String numListe;
    private String tauxConversion;
    private String nbDecimale;
    private String typeFrais;
    /**
     * flagBenef stays raw text. FlagChecker.isEnabled treats only the exact string "1" as set, so
     * "true", " 1" or null all read as not set.
     */
    private String flagBenef;

    public String getAdresseBanque() {
        return adresseBanque;
    }

    public String getAdresseBeneficiaire() {
        return adresseBeneficiaire;
    }

    public String getBic() {
        return bic;
    }

    public String getCanalActivation() {
        return canalActivation;
    }

    public String getDevise() {
        return devise;
    }

    public String getFlagBenef() {
        return flagBenef;
    }

    public String getIbanNumCompte() {
        return ibanNumCompte;
    }

    public String getIdBeneficiaire() {
        return idBeneficiaire;
    }

    public String getLibelleStatut() {
        return libelleStatut;
    }

    public String getNbDecimale() {
        return nbDecimale;
    }

    public String getNomBanque() {
        return nomBanque;
    }

    public String getNomBeneficiaire() {
        return nomBeneficiaire;
    }

    public String getNumListe() {
        return numListe;
    }

    public String getStatut() {
        return statut;
    }

    public String getTauxConversion() {
        return tauxConversion;
    }

    public String getTypeBeneficiaire() {
        return typeBeneficiaire;
    }

    public String getTypeFrais() {
        return typeFrais;
    }

    public String getTypeIban() {
        return typeIban;
    }

    public void setAdresseBanque(String adresseBanque) {
        this.adresseBanque = adresseBanque;
    }

    public void setAdresseBeneficiaire(String adresseBeneficiaire) {
        this.adresseBeneficiaire = adresseBeneficiaire;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public void setCanalActivation(String canalActivation) {
        this.canalActivation = canalActivation;
    }

    public void setDevise(String devise) {
        this.devise = devise;
    }

    public void setFlagBenef(String flagBenef) {
        this.flagBenef = flagBenef;
    }

    public void setIbanNumCompte(String ibanNumCompte) {
        this.ibanNumCompte = ibanNumCompte;
    }

    public void setIdBeneficiaire(String idBeneficiaire) {
        this.idBeneficiaire = idBeneficiaire;
    }

    public void setLibelleStatut(String libelleStatut) {
        this.libelleStatut = libelleStatut;
    }

    public void setNbDecimale(String nbDecimale) {
        this.nbDecimale = nbDecimale;
    }

    public void setNomBanque(String nomBanque) {
        this.nomBanque = nomBanque;
    }

    public void setNomBeneficiaire(String nomBeneficiaire) {
        this.nomBeneficiaire = nomBeneficiaire;
    }

    public void setNumListe(String numListe) {
        this.numListe = numListe;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public void setTauxConversion(String tauxConversion) {
        this.tauxConversion = tauxConversion;
    }

    public void setTypeBeneficiaire(String typeBeneficiaire) {
        this.typeBeneficiaire = typeBeneficiaire;
    }

    public void setTypeFrais(String typeFrais) {
        this.typeFrais = typeFrais;
    }

    public void setTypeIban(String typeIban) {
        this.typeIban = typeIban;
    }
}
