/*
 * Holds one response body as a Jackson-bound bean: Jackson builds the object and fills its private
 * fields through the setters, and callers then read the values back through the getters. Each
 * method only reads or writes its own field, so no field depends on another and no call order is
 * needed. Every field is a reference type (Double, Integer, Boolean, String, Date or
 * TitulaireEpargne), so a property that is absent from the JSON or sent as null stays null here.
 * Only the four Date fields go through custom conversion code, the JsonSlashDateSerializer and
 * JsonSlashDateDeserializer pair.
 */
package fr.lorveto.comptes.specification.repository.data;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.comptes.specification.repository.TitulaireEpargne;
import fr.lorveto.shared.android.network.response.BaseData;
import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class CaracteristiqueCommonResponseData extends BaseData {
    /**
     * Bound as the same TitulaireEpargne type that EpargneBaseResponseData uses for its titulaire,
     * and null when the property is missing.
     */
    private TitulaireEpargne titulaire;
    private String informations;
    private Double montantPret;
    private Double tauxInterets;
    /**
     * Each ...Libelle String sits beside a numeric field with a similar name, but nothing here
     * derives one from the other. Jackson fills them from separate properties, so a caller who
     * changes the number through its setter must update the matching String too.
     */
    private String tauxInteretsLibelle;
    private Double tauxInteretsCumules;
    private String tauxInteretsCumulesLibelle;
    private Double interetsTauxFixe;
    private String interetsTauxFixeLibelle;
    private Double interetsTauxBNP;
    private String interetsTauxBNPLibelle;
    private Double interetsCumulesTauxFixe;
    private String interetsCumulesTauxFixeLibelle;
    private Double capitalRestant;
    private Double capitalRestantDuApresAmortissement;
    private Double montantAmortissement;
    private Double depotInitial;
    /**
     * dateOuverture and the three other Date fields each carry both the custom serializer and the
     * custom deserializer, so writing the object back to JSON uses the same converter pair that
     * read it. Removing one annotation of a pair would send that direction through Jackson's
     * default Date handling.
     */
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    private Date dateOuverture;
    private String periodiciteArretes;
    private Double montantReserve;
    private Double montantDisponible;
    private Double tauxRemboursement;
    private Double soldeMax;
    private String soldeMaxLibelle;
    /**
     * nbRemboursementRestant and dureeRemboursement are Integer, not int, so a missing value reads
     * as null rather than 0.
     */
    private Integer nbRemboursementRestant;
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    private Date dateEcheance;
    /**
     * contratAssurance and phaseEnCoursRemboursement are Boolean, so each can be true, false, or
     * null when the property was absent.
     */
    private Boolean contratAssurance;
    private String statutFiscal;
    private String statutFiscalHorsContribution;
    private Double primeEtat;
    private Double capitalAmorti;
    private Double totalVersements;
    private Double impayes;
    private Double chargesDues;
    private Double interetsDus;
    private Double assuranceDue;
    private Double chargesRemboursees;
    private Double chargesReportees;
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    private Date dateEcheanceRemboursement;
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    private Date dateProchainAmortissement;
    private Boolean phaseEnCoursRemboursement;
    private Integer dureeRemboursement;

    /**
     * The getters return the stored reference unchanged. Assigning a null result to a primitive,
     * as in double d = getAssuranceDue(), throws NullPointerException on unboxing, so callers must
     * check for null first.
     */
    public Double getAssuranceDue() {
        return assuranceDue;
    }

    public Double getCapitalAmorti() {
        return capitalAmorti;
    }

    public Double getCapitalRestant() {
        return capitalRestant;
    }

    public Double getCapitalRestantDuApresAmortissement() {
        return capitalRestantDuApresAmortissement;
    }

    public Double getChargesDues() {
        return chargesDues;
    }

    public Double getChargesRemboursees() {
        return chargesRemboursees;
    }

    public Double getChargesReportees() {
        return chargesReportees;
    }

    /**
     * The Date getters return the instance held in the field, not a copy, so calling setTime on
     * the result also changes this object.
     */
    public Date getDateEcheance() {
        return dateEcheance;
    }

    public Date getDateEcheanceRemboursement() {
        return dateEcheanceRemboursement;
    }

    public Date getDateOuverture() {
        return dateOuverture;
    }

    public Date getDateProchainAmortissement() {
        return dateProchainAmortissement;
    }

    public Double getDepotInitial() {
        return depotInitial;
    }

    public Integer getDureeRemboursement() {
        return dureeRemboursement;
    }

    public Double getImpayes() {
        return impayes;
    }

    /**
     * informations is kept exactly as received: nothing here trims or checks it, and it may be
     * null or empty.
     */
    public String getInformations() {
        return informations;
    }

    public Double getInteretsCumulesTauxFixe() {
        return interetsCumulesTauxFixe;
    }

    public String getInteretsCumulesTauxFixeLibelle() {
        return interetsCumulesTauxFixeLibelle;
    }

    public Double getInteretsDus() {
        return interetsDus;
    }

    public Double getInteretsTauxBNP() {
        return interetsTauxBNP;
    }

    public String getInteretsTauxBNPLibelle() {
        return interetsTauxBNPLibelle;
    }

    public Double getInteretsTauxFixe() {
        return interetsTauxFixe;
    }

    public String getInteretsTauxFixeLibelle() {
        return interetsTauxFixeLibelle;
    }

    public Double getMontantAmortissement() {
        return montantAmortissement;
    }

    public Double getMontantDisponible() {
        return montantDisponible;
    }

    public Double getMontantPret() {
        return montantPret;
    }

    public Double getMontantReserve() {
        return montantReserve;
    }

    public Integer getNbRemboursementRestant() {
        return nbRemboursementRestant;
    }

    public String getPeriodiciteArretes() {
        return periodiciteArretes;
    }

    public Double getPrimeEtat() {
        return primeEtat;
    }

    public Double getSoldeMax() {
        return soldeMax;
    }

    public String getSoldeMaxLibelle() {
        return soldeMaxLibelle;
    }

    public String getStatutFiscal() {
        return statutFiscal;
    }

    public String getStatutFiscalHorsContribution() {
        return statutFiscalHorsContribution;
    }

    public Double getTauxInterets() {
        return tauxInterets;
    }

    public Double getTauxInteretsCumules() {
        return tauxInteretsCumules;
    }

    public String getTauxInteretsCumulesLibelle() {
        return tauxInteretsCumulesLibelle;
    }

    public String getTauxInteretsLibelle() {
        return tauxInteretsLibelle;
    }

    public Double getTauxRemboursement() {
        return tauxRemboursement;
    }

    /**
     * Returns the nested TitulaireEpargne without copying it, so any change made through the
     * returned object is seen by later readers of this one.
     */
    public TitulaireEpargne getTitulaire() {
        return titulaire;
    }

    public Double getTotalVersements() {
        return totalVersements;
    }

    /**
     * Unlike the primitive isContratAssurance in CaracteristiqueFutureEpargneResponseData, this
     * returns a Boolean that may be null. A test such as if (data.isContratAssurance()) therefore
     * throws NullPointerException when the property was absent.
     */
    public Boolean isContratAssurance() {
        return contratAssurance;
    }

    public Boolean isPhaseEnCoursRemboursement() {
        return phaseEnCoursRemboursement;
    }

    /**
     * The setters store the argument as given, null included, with no range or sign check, so a
     * negative or NaN amount is kept as it is.
     */
    public void setAssuranceDue(Double assuranceDue) {
        this.assuranceDue = assuranceDue;
    }

    public void setCapitalAmorti(Double capitalAmorti) {
        this.capitalAmorti = capitalAmorti;
    }

    public void setCapitalRestant(Double capitalRestant) {
        this.capitalRestant = capitalRestant;
    }

    public void setCapitalRestantDuApresAmortissement(Double capitalRestantDuApresAmortissement) {
        this.capitalRestantDuApresAmortissement = capitalRestantDuApresAmortissement;
    }

    public void setChargesDues(Double chargesDues) {
        this.chargesDues = chargesDues;
    }

    public void setChargesRemboursees(Double chargesRemboursees) {
        this.chargesRemboursees = chargesRemboursees;
    }

    public void setChargesReportees(Double chargesReportees) {
        this.chargesReportees = chargesReportees;
    }

    public void setContratAssurance(Boolean contratAssurance) {
        this.contratAssurance = contratAssurance;
    }

    /**
     * Stores the caller's Date instance rather than a copy, so the caller must not change that
     * instance afterwards.
     */
    public void setDateEcheance(Date dateEcheance) {
        this.dateEcheance = dateEcheance;
    }

    public void setDateEcheanceRemboursement(Date dateEcheanceRemboursement) {
        this.dateEcheanceRemboursement = dateEcheanceRemboursement;
    }

    public void setDateOuverture(Date dateOuverture) {
        this.dateOuverture = dateOuverture;
    }

    public void setDateProchainAmortissement(Date dateProchainAmortissement) {
        this.dateProchainAmortissement = dateProchainAmortissement;
    }

    public void setDepotInitial(Double depotInitial) {
        this.depotInitial = depotInitial;
    }

    public void setDureeRemboursement(Integer dureeRemboursement) {
        this.dureeRemboursement = dureeRemboursement;
    }

    public void setImpayes(Double impayes) {
        this.impayes = impayes;
    }

    public void setInformations(String informations) {
        this.informations = informations;
    }

    public void setInteretsCumulesTauxFixe(Double interetsCumulesTauxFixe) {
        this.interetsCumulesTauxFixe = interetsCumulesTauxFixe;
    }

    public void setInteretsCumulesTauxFixeLibelle(String interetsCumulesTauxFixeLibelle) {
        this.interetsCumulesTauxFixeLibelle = interetsCumulesTauxFixeLibelle;
    }

    public void setInteretsDus(Double interetsDus) {
        this.interetsDus = interetsDus;
    }

    public void setInteretsTauxBNP(Double interetsTauxBNP) {
        this.interetsTauxBNP = interetsTauxBNP;
    }

    public void setInteretsTauxBNPLibelle(String interetsTauxBNPLibelle) {
        this.interetsTauxBNPLibelle = interetsTauxBNPLibelle;
    }

    public void setInteretsTauxFixe(Double interetsTauxFixe) {
        this.interetsTauxFixe = interetsTauxFixe;
    }

    public void setInteretsTauxFixeLibelle(String interetsTauxFixeLibelle) {
        this.interetsTauxFixeLibelle = interetsTauxFixeLibelle;
    }

    public void setMontantAmortissement(Double montantAmortissement) {
        this.montantAmortissement = montantAmortissement;
    }

    public void setMontantDisponible(Double montantDisponible) {
        this.montantDisponible = montantDisponible;
    }

    public void setMontantPret(Double montantPret) {
        this.montantPret = montantPret;
    }

    public void setMontantReserve(Double montantReserve) {
        this.montantReserve = montantReserve;
    }

    public void setNbRemboursementRestant(Integer nbRemboursementRestant) {
        this.nbRemboursementRestant = nbRemboursementRestant;
    }

    public void setPeriodiciteArretes(String periodiciteArretes) {
        this.periodiciteArretes = periodiciteArretes;
    }

    public void setPhaseEnCoursRemboursement(Boolean phaseEnCoursRemboursement) {
        this.phaseEnCoursRemboursement = phaseEnCoursRemboursement;
    }

    public void setPrimeEtat(Double primeEtat) {
        this.primeEtat = primeEtat;
    }

    public void setSoldeMax(Double soldeMax) {
        this.soldeMax = soldeMax;
    }

    public void setSoldeMaxLibelle(String soldeMaxLibelle) {
        this.soldeMaxLibelle = soldeMaxLibelle;
    }

    public void setStatutFiscal(String statutFiscal) {
        this.statutFiscal = statutFiscal;
    }

    public void setStatutFiscalHorsContribution(String statutFiscalHorsContribution) {
        this.statutFiscalHorsContribution = statutFiscalHorsContribution;
    }

    public void setTauxInterets(Double tauxInterets) {
        this.tauxInterets = tauxInterets;
    }

    public void setTauxInteretsCumules(Double tauxInteretsCumules) {
        this.tauxInteretsCumules = tauxInteretsCumules;
    }

    public void setTauxInteretsCumulesLibelle(String tauxInteretsCumulesLibelle) {
        this.tauxInteretsCumulesLibelle = tauxInteretsCumulesLibelle;
    }

    public void setTauxInteretsLibelle(String tauxInteretsLibelle) {
        this.tauxInteretsLibelle = tauxInteretsLibelle;
    }

    public void setTauxRemboursement(Double tauxRemboursement) {
        this.tauxRemboursement = tauxRemboursement;
    }

    /**
     * Replaces the whole TitulaireEpargne reference, and passing null clears it.
     */
    public void setTitulaire(TitulaireEpargne titulaire) {
        this.titulaire = titulaire;
    }

    /**
     * Like the other amounts, totalVersements has no link to related values such as capitalAmorti
     * or chargesRemboursees; each is set and read on its own.
     */
    public void setTotalVersements(Double totalVersements) {
        this.totalVersements = totalVersements;
    }
}
