/*
 * Flat Jackson bean for the recupererNumero object, with twelve fields and a getter and setter for
 * each. Eleven fields are Strings kept exactly as sent; nbEssai is the only int.
 */
package fr.lorveto.bellaren.network.model.bnp.phonenumber.status;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnppPhoneNumberStatusInfo {

    /**
     * adresse, codePostal, intituleCourrier, nomCommune and nomClient are held as raw strings with
     * no parsing or checks, and each is null when its key is absent.
     */
    private String adresse;
    private String codePostal;
    /**
     * Both dates stay raw Strings. Any comparison, such as checking dateDuJour against
     * dateFinCodeActivation, needs the caller to parse them in the format the service sends.
     */
    private String dateDuJour;
    private String dateFinCodeActivation;
    private String indicatifPays;
    private String intituleCourrier;
    private String nomCommune;
    /**
     * Primitive int, so a missing nbEssai reads as 0 and cannot be told apart from an explicit 0.
     */
    private int nbEssai;
    private String nomClient;
    /**
     * numMobileAnonyme and indicatifPays use the same key names as BnppSaveNumberData, so values
     * read here can be compared directly with that bean.
     */
    private String numMobileAnonyme;
    /**
     * statutCodeActivation has the same key name as in BnppPhoneActivationInfo. The phone status
     * here is statutMobile, while that class uses statutTelephone.
     */
    private String statutCodeActivation;
    private String statutMobile;

    public String getAdresse() {
        return adresse;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public String getDateDuJour() {
        return dateDuJour;
    }

    public String getDateFinCodeActivation() {
        return dateFinCodeActivation;
    }

    public String getIndicatifPays() {
        return indicatifPays;
    }

    public String getIntituleCourrier() {
        return intituleCourrier;
    }

    public int getNbEssai() {
        return nbEssai;
    }

    public String getNomClient() {
        return nomClient;
    }

    public String getNomCommune() {
        return nomCommune;
    }

    public String getNumMobileAnonyme() {
        return numMobileAnonyme;
    }

    public String getStatutCodeActivation() {
        return statutCodeActivation;
    }

    public String getStatutMobile() {
        return statutMobile;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public void setDateDuJour(String dateDuJour) {
        this.dateDuJour = dateDuJour;
    }

    public void setDateFinCodeActivation(String dateFinCodeActivation) {
        this.dateFinCodeActivation = dateFinCodeActivation;
    }

    public void setIndicatifPays(String indicatifPays) {
        this.indicatifPays = indicatifPays;
    }

    public void setIntituleCourrier(String intituleCourrier) {
        this.intituleCourrier = intituleCourrier;
    }

    public void setNbEssai(int nbEssai) {
        this.nbEssai = nbEssai;
    }

    public void setNomClient(String nomClient) {
        this.nomClient = nomClient;
    }

    public void setNomCommune(String nomCommune) {
        this.nomCommune = nomCommune;
    }

    public void setNumMobileAnonyme(String numMobileAnonyme) {
        this.numMobileAnonyme = numMobileAnonyme;
    }

    public void setStatutCodeActivation(String statutCodeActivation) {
        this.statutCodeActivation = statutCodeActivation;
    }

    public void setStatutMobile(String statutMobile) {
        this.statutMobile = statutMobile;
    }

}
