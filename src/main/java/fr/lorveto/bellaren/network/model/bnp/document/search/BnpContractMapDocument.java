/*
 * Maps each contract category of the contract search payload to a BnpDematTypeAccount group. The
 * payload keys are French labels with spaces, accents and punctuation, so each field takes its
 * JSON name from @JsonProperty. Jackson applies that name to the field's getter and setter too, so
 * serialization writes the same labels. A category absent from the payload leaves its field null,
 * and a label that no longer matches is silently dropped because of ignoreUnknown, which also
 * leaves the field null.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpContractMapDocument {


    /**
     * Under Jackson's default case-sensitive binding the match is by exact string, so the accents,
     * spaces and capitals in each label must agree with the payload.
     */
    @JsonProperty(value = "Carte bancaire")
    private BnpDematTypeAccount bankCard;


    @JsonProperty(value = "Esprit libre")
    private BnpDematTypeAccount freeMind;

    /**
     * This label and the next differ in their first word, so the two fields bind to separate
     * categories; accented literals like these only match if the source is compiled in the
     * encoding it was saved in.
     */
    @JsonProperty(value = "Plan épargne logement")
    private BnpDematTypeAccount houseSaving;

    @JsonProperty(value = "Comptes épargne logement")
    private BnpDematTypeAccount houseSavingAccount;

    /**
     * The slash and the spaces around it are part of the key, so the label must be kept exactly as
     * written.
     */
    @JsonProperty(value = "Assurance vie / Contrat de capitalisation")
    private BnpDematTypeAccount lifeInsurance;

    @JsonProperty(value = "Protection vie active")
    private BnpDematTypeAccount lifeProtection;

    @JsonProperty(value = "Mobileo")
    private BnpDematTypeAccount mobileo;

    /**
     * Contains a straight apostrophe and a spaced hyphen; a payload using a typographic apostrophe
     * would not bind to this field.
     */
    @JsonProperty(value = "Changement d'offre - Bourse")
    private BnpDematTypeAccount offerChange;

    @JsonProperty(value = "Prêt personnel")
    private BnpDematTypeAccount personalCredit;

    @JsonProperty(value = "Documents précontractuels")
    private BnpDematTypeAccount precontractualDocuments;

    @JsonProperty(value = "Crédit Immobilier")
    private BnpDematTypeAccount realEstateCredit;

    @JsonProperty(value = "Télésurveillance")
    private BnpDematTypeAccount remoteMonitoring;

    @JsonProperty(value = "Compte Epargne sur livret")
    private BnpDematTypeAccount savingAccount;

    /**
     * Declared last among the fields while its setter comes second; member order has no effect on
     * binding, which goes by the annotated name.
     */
    @JsonProperty(value = "Livret A - Contrat de réservation")
    private BnpDematTypeAccount bookingContractLivretA;


    public BnpDematTypeAccount getBankCard() {
        return bankCard;
    }

    public BnpDematTypeAccount getFreeMind() {
        return freeMind;
    }

    public BnpDematTypeAccount getHouseSaving() {
        return houseSaving;
    }

    public BnpDematTypeAccount getHouseSavingAccount() {
        return houseSavingAccount;
    }

    public BnpDematTypeAccount getLifeInsurance() {
        return lifeInsurance;
    }

    public BnpDematTypeAccount getLifeProtection() {
        return lifeProtection;
    }

    public BnpDematTypeAccount getMobileo() {
        return mobileo;
    }

    public BnpDematTypeAccount getOfferChange() {
        return offerChange;
    }

    public BnpDematTypeAccount getPersonalCredit() {
        return personalCredit;
    }

    public BnpDematTypeAccount getPrecontractualDocuments() {
        return precontractualDocuments;
    }

    public BnpDematTypeAccount getRealEstateCredit() {
        return realEstateCredit;
    }

    public BnpDematTypeAccount getRemoteMonitoring() {
        return remoteMonitoring;
    }

    public BnpDematTypeAccount getSavingAccount() {
        return savingAccount;
    }

    public BnpDematTypeAccount getBookingContractLivretA() {
        return bookingContractLivretA;
    }

    public void setBankCard(BnpDematTypeAccount bankCard) {
        this.bankCard = bankCard;
    }

    public void setBookingContractLivretA(BnpDematTypeAccount bookingContractLivretA) {
        this.bookingContractLivretA = bookingContractLivretA;
    }

    public void setFreeMind(BnpDematTypeAccount freeMind) {
        this.freeMind = freeMind;
    }

    public void setHouseSaving(BnpDematTypeAccount houseSaving) {
        this.houseSaving = houseSaving;
    }

    public void setHouseSavingAccount(BnpDematTypeAccount houseSavingAccount) {
        this.houseSavingAccount = houseSavingAccount;
    }

    public void setLifeInsurance(BnpDematTypeAccount lifeInsurance) {
        this.lifeInsurance = lifeInsurance;
    }

    public void setLifeProtection(BnpDematTypeAccount lifeProtection) {
        this.lifeProtection = lifeProtection;
    }

    public void setMobileo(BnpDematTypeAccount mobileo) {
        this.mobileo = mobileo;
    }

    public void setOfferChange(BnpDematTypeAccount offerChange) {
        this.offerChange = offerChange;
    }

    public void setPersonalCredit(BnpDematTypeAccount personalCredit) {
        this.personalCredit = personalCredit;
    }

    public void setPrecontractualDocuments(BnpDematTypeAccount precontractualDocuments) {
        this.precontractualDocuments = precontractualDocuments;
    }

    public void setRealEstateCredit(BnpDematTypeAccount realEstateCredit) {
        this.realEstateCredit = realEstateCredit;
    }

    public void setRemoteMonitoring(BnpDematTypeAccount remoteMonitoring) {
        this.remoteMonitoring = remoteMonitoring;
    }

    public void setSavingAccount(BnpDematTypeAccount savingAccount) {
        this.savingAccount = savingAccount;
    }
}
