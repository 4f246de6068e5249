/*
 * Top-level payload of the eligibility response: it nests the selected card, the list of cards
 * already held and the user info, alongside flags, counters and several document strings. Jackson
 * builds it through the setters, skipping unknown properties, and callers read it back through the
 * getters; nothing here is computed or validated.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

/**
 * This class represents the card upgrade eligibility response data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardUpgradeEligibilityResponseData extends BaseData{

    /**
     * Nested objects and the list stay null when the JSON omits them, so readers must check before
     * dereferencing.
     */
    private CardUpgradeSelected carteSelectionnee;
    private List<CardUpgradePossessedCard> cartesPossedees;
    /**
     * Primitive booleans and ints default to false and 0 when absent, so a missing property reads
     * the same as an explicit false or zero.
     */
    private boolean clientHasCirrus;
    private CardUpgradeUserInfo infosUser;
    private boolean isEspritLibre;
    private int nbCartesEligiblesMEG;
    private int niveauEligibilite;
    /**
     * Each document field is kept as the raw string received; nothing here checks or builds its
     * content.
     */
    private String pdfAcsi;
    private String pdfAcsiAffinitaire;
    private String pdfEspritLibre;
    private String pdfFonctionnementCarte;
    private String pdfTarifs;

    public CardUpgradeSelected getCarteSelectionnee() {
        return carteSelectionnee;
    }

    public List<CardUpgradePossessedCard> getCartesPossedees() {
        return cartesPossedees;
    }

    public CardUpgradeUserInfo getInfosUser() {
        return infosUser;
    }

    public int getNbCartesEligiblesMEG() {
        return nbCartesEligiblesMEG;
    }

    public int getNiveauEligibilite() {
        return niveauEligibilite;
    }

    public String getPdfAcsi() {
        return pdfAcsi;
    }

    public String getPdfAcsiAffinitaire() {
        return pdfAcsiAffinitaire;
    }

    public String getPdfEspritLibre() {
        return pdfEspritLibre;
    }

    public String getPdfFonctionnementCarte() {
        return pdfFonctionnementCarte;
    }

    public String getPdfTarifs() {
        return pdfTarifs;
    }

    public boolean isClientHasCirrus() {
        return clientHasCirrus;
    }

    /**
     * Under Jackson's default naming, this is-prefixed getter maps to the property espritLibre,
     * while setIsEspritLibre maps to isEspritLibre, so the name read and the name written differ;
     * renaming either method shifts the bound JSON property.
     */
    public boolean isEspritLibre() {
        return isEspritLibre;
    }

    public void setCarteSelectionnee(CardUpgradeSelected carteSelectionnee) {
        this.carteSelectionnee = carteSelectionnee;
    }

    public void setCartesPossedees(List<CardUpgradePossessedCard> cartesPossedees) {
        this.cartesPossedees = cartesPossedees;
    }

    public void setClientHasCirrus(boolean clientHasCirrus) {
        this.clientHasCirrus = clientHasCirrus;
    }

    public void setInfosUser(CardUpgradeUserInfo infosUser) {
        this.infosUser = infosUser;
    }

    public void setIsEspritLibre(boolean isEspritLibre) {
        this.isEspritLibre = isEspritLibre;
    }

    public void setNbCartesEligiblesMEG(int nbCartesEligiblesMEG) {
        this.nbCartesEligiblesMEG = nbCartesEligiblesMEG;
    }

    public void setNiveauEligibilite(int niveauEligibilite) {
        this.niveauEligibilite = niveauEligibilite;
    }

    public void setPdfAcsi(String pdfAcsi) {
        this.pdfAcsi = pdfAcsi;
    }

    public void setPdfAcsiAffinitaire(String pdfAcsiAffinitaire) {
        this.pdfAcsiAffinitaire = pdfAcsiAffinitaire;
    }

    public void setPdfEspritLibre(String pdfEspritLibre) {
        this.pdfEspritLibre = pdfEspritLibre;
    }

    public void setPdfFonctionnementCarte(String pdfFonctionnementCarte) {
        this.pdfFonctionnementCarte = pdfFonctionnementCarte;
    }

    public void setPdfTarifs(String pdfTarifs) {
        this.pdfTarifs = pdfTarifs;
    }
}
