/*
 * Holds beneficiary holder details and a nested list of BnppTransferBeneficiary entries as a
 * mutable Jackson bean. Each of the fourteen properties has a getter and a setter that returns
 * this, so values can be set in a chain. JSON keys that match no property are skipped because of
 * ignoreUnknown, and @Keep asks the Android code shrinker to leave the class and its accessors in
 * place for reflective binding.
 */
package fr.lorveto.transfer.shared.beneficiary.repository;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.transfer.shared.common.BnppTransferBeneficiary;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class BnppBeneficiaryInfo {
    private String accesInter;
    private String accesSepa;
    private String adresseComplete;
    /**
     * The primitive booleans and timeoutAF default to false and 0 when their key is absent, so a
     * missing value cannot be told apart from an explicit false or zero.
     */
    private boolean authentForte;
    private boolean bloquageMandataire;
    private String civilite;
    private String codePostal;
    /**
     * Reference fields, this list included, stay null when their key is absent, so callers
     * iterating the list need a null check.
     */
    private List<BnppTransferBeneficiary> listeBeneficiaire;
    private String nom;
    private String nomCommune;
    private String nomDeviceAF;
    private String prenom;
    private String telephone;
    private int timeoutAF;

    /**
     * Jackson names each property from its accessor, so renaming a getter or setter changes the
     * JSON key it binds to.
     */
    public String getAccesInter() {
        return accesInter;
    }

    public BnppBeneficiaryInfo setAccesInter(String accesInter) {
        this.accesInter = accesInter;
        return this;
    }

    public String getAccesSepa() {
        return accesSepa;
    }

    public BnppBeneficiaryInfo setAccesSepa(String accesSepa) {
        this.accesSepa = accesSepa;
        return this;
    }

    public String getAdresseComplete() {
        return adresseComplete;
    }

    public BnppBeneficiaryInfo setAdresseComplete(String adresseComplete) {
        this.adresseComplete = adresseComplete;
        return this;
    }

    /**
     * Boolean properties use the is prefix, which Jackson recognizes for boolean getters, so the
     * property name stays authentForte.
     */
    public boolean isAuthentForte() {
        return authentForte;
    }

    public BnppBeneficiaryInfo setAuthentForte(boolean authentForte) {
        this.authentForte = authentForte;
        return this;
    }

    public boolean isBloquageMandataire() {
        return bloquageMandataire;
    }

    public BnppBeneficiaryInfo setBloquageMandataire(boolean bloquageMandataire) {
        this.bloquageMandataire = bloquageMandataire;
        return this;
    }

    public String getCivilite() {
        return civilite;
    }

    public BnppBeneficiaryInfo setCivilite(String civilite) {
        this.civilite = civilite;
        return this;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public BnppBeneficiaryInfo setCodePostal(String codePostal) {
        this.codePostal = codePostal;
        return this;
    }

    public List<BnppTransferBeneficiary> getListeBeneficiaire() {
        return listeBeneficiaire;
    }

    /**
     * The list passed in is stored as given rather than copied, so later changes to it show
     * through getListeBeneficiaire.
     */
    public BnppBeneficiaryInfo setListeBeneficiaire(List<BnppTransferBeneficiary> listeBeneficiaire) {
        this.listeBeneficiaire = listeBeneficiaire;
        return this;
    }

    public String getNom() {
        return nom;
    }

    public BnppBeneficiaryInfo setNom(String nom) {
        this.nom = nom;
        return this;
    }

    public String getNomCommune() {
        return nomCommune;
    }

    public BnppBeneficiaryInfo setNomCommune(String nomCommune) {
        this.nomCommune = nomCommune;
        return this;
    }

    public String getNomDeviceAF() {
        return nomDeviceAF;
    }

    public BnppBeneficiaryInfo setNomDeviceAF(String nomDeviceAF) {
        this.nomDeviceAF = nomDeviceAF;
        return this;
    }

    public String getPrenom() {
        return prenom;
    }

    public BnppBeneficiaryInfo setPrenom(String prenom) {
        this.prenom = prenom;
        return this;
    }

    public String getTelephone() {
        return telephone;
    }

    public BnppBeneficiaryInfo setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public int getTimeoutAF() {
        return timeoutAF;
    }

    public BnppBeneficiaryInfo setTimeoutAF(int timeoutAF) {
        this.timeoutAF = timeoutAF;
        return this;
    }
}
