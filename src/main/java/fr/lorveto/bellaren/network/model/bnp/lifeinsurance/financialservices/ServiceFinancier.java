/*
 * Describes one financial service on a contract: its label, set-up, last and next arbitrage dates,
 * periodicity, origin support, fee rate, two amounts and the list of target SupportFinancier
 * entries. Jackson fills it through the setters and skips JSON keys that have no matching
 * property. Every date, the periodicity and the fee rate stay as strings and are not parsed here,
 * so any formatting or arithmetic falls to the caller.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.financialservices;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceFinancier {

    private String dateDernierArbitrage;
    private String dateMiseEnPlace;
    private String dateProchainArbitrage;
    private String libelleServiceFinancier;
    /**
     * Null when the key is absent; the getter returns this same list instance, not a copy.
     */
    private List<SupportFinancier> listeSupportsFinanciers;
    /**
     * Boxed Double, so a missing or null amount stays null rather than 0.0, and a caller that
     * unboxes it must check for null first.
     */
    private Double montantAConserverSurFond;
    private Double montantArbitrage;
    private String periodicite;
    private String supportOrigine;
    /**
     * Held as a String, unlike the two amounts above, so it is never converted to a number here.
     */
    private String tauxFraisArbitrage;

    public String getDateDernierArbitrage() {
        return dateDernierArbitrage;
    }

    public String getDateMiseEnPlace() {
        return dateMiseEnPlace;
    }

    public String getDateProchainArbitrage() {
        return dateProchainArbitrage;
    }

    public String getLibelleServiceFinancier() {
        return libelleServiceFinancier;
    }

    public List<SupportFinancier> getListeSupportsFinanciers() {
        return listeSupportsFinanciers;
    }

    public Double getMontantAConserverSurFond() {
        return montantAConserverSurFond;
    }

    public Double getMontantArbitrage() {
        return montantArbitrage;
    }

    public String getPeriodicite() {
        return periodicite;
    }

    public String getSupportOrigine() {
        return supportOrigine;
    }

    public String getTauxFraisArbitrage() {
        return tauxFraisArbitrage;
    }

    public void setDateDernierArbitrage(String dateDernierArbitrage) {
        this.dateDernierArbitrage = dateDernierArbitrage;
    }

    public void setDateMiseEnPlace(String dateMiseEnPlace) {
        this.dateMiseEnPlace = dateMiseEnPlace;
    }

    public void setDateProchainArbitrage(String dateProchainArbitrage) {
        this.dateProchainArbitrage = dateProchainArbitrage;
    }

    public void setLibelleServiceFinancier(String libelleServiceFinancier) {
        this.libelleServiceFinancier = libelleServiceFinancier;
    }

    public void setListeSupportsFinanciers(List<SupportFinancier> listeSupportsFinanciers) {
        this.listeSupportsFinanciers = listeSupportsFinanciers;
    }

    public void setMontantAConserverSurFond(Double montantAConserverSurFond) {
        this.montantAConserverSurFond = montantAConserverSurFond;
    }

    public void setMontantArbitrage(Double montantArbitrage) {
        this.montantArbitrage = montantArbitrage;
    }

    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }

    public void setSupportOrigine(String supportOrigine) {
        this.supportOrigine = supportOrigine;
    }

    public void setTauxFraisArbitrage(String tauxFraisArbitrage) {
        this.tauxFraisArbitrage = tauxFraisArbitrage;
    }

}
