/*
 * Jackson bean for the entry RachatPartielData holds, bound by setter names because no field
 * carries annotations. Unknown keys are dropped, and rib nests a RachatPartielRib. A key absent
 * from the JSON leaves its field null, or false for indicContratBNPPA.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RachatPartiel {

    private String dateDebut;
    private String dateDerniereTombee;
    private String ibanCrypte;
    private boolean indicContratBNPPA;
    private BigDecimal montantRachat;
    private String periodicite;
    private RachatPartielRib rib;
    private String ribAnonymise;

    public String getDateDebut() {
        return dateDebut;
    }

    public String getDateDerniereTombee() {
        return dateDerniereTombee;
    }

    public String getIbanCrypte() {
        return ibanCrypte;
    }

    public BigDecimal getMontantRachat() {
        return montantRachat;
    }

    public String getPeriodicite() {
        return periodicite;
    }

    public RachatPartielRib getRib() {
        return rib;
    }

    public String getRibAnonymise() {
        return ribAnonymise;
    }

    public boolean isIndicContratBNPPA() {
        return indicContratBNPPA;
    }

    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }

    public void setDateDerniereTombee(String dateDerniereTombee) {
        this.dateDerniereTombee = dateDerniereTombee;
    }

    public void setIbanCrypte(String ibanCrypte) {
        this.ibanCrypte = ibanCrypte;
    }

    public void setIndicContratBNPPA(boolean indicContratBNPPA) {
        this.indicContratBNPPA = indicContratBNPPA;
    }

    /**
     * Takes a double but stores a BigDecimal through BigDecimal.valueOf, which goes via
     * Double.toString: 100 becomes 100.0 with scale 1, and 12.5 stays 12.5. Because the setter's
     * parameter is double, Jackson reads this key as a double before the conversion.
     */
    public void setMontantRachat(double montantRachat) {
        this.montantRachat = BigDecimal.valueOf(montantRachat);
    }

    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }

    public void setRib(RachatPartielRib rib) {
        this.rib = rib;
    }

    public void setRibAnonymise(String ribAnonymise) {
        this.ribAnonymise = ribAnonymise;
    }

}
