/*
 * Describes one movement of an advance, with effect and movement dates kept as unparsed strings, a
 * label and three amounts. Unlike in Avance, the amount setters take BigDecimal, so Jackson builds
 * each amount straight from the JSON number rather than through a double.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MouvementAvance {
    private String dateEffet;
    private String dateMouvement;
    private String libelleMouvement;
    /**
     * The three amounts are stored independently, and nothing here checks that montant equals
     * montantCapital plus montantInterets; an absent key leaves null.
     */
    private BigDecimal montant;
    private BigDecimal montantCapital;
    private BigDecimal montantInterets;

    public String getDateEffet() {
        return dateEffet;
    }

    public String getDateMouvement() {
        return dateMouvement;
    }

    public String getLibelleMouvement() {
        return libelleMouvement;
    }

    public BigDecimal getMontant() {
        return montant;
    }

    public BigDecimal getMontantCapital() {
        return montantCapital;
    }

    public BigDecimal getMontantInterets() {
        return montantInterets;
    }

    public void setDateEffet(String dateEffet) {
        this.dateEffet = dateEffet;
    }

    public void setDateMouvement(String dateMouvement) {
        this.dateMouvement = dateMouvement;
    }

    public void setLibelleMouvement(String libelleMouvement) {
        this.libelleMouvement = libelleMouvement;
    }

    public void setMontant(BigDecimal montant) {
        this.montant = montant;
    }

    public void setMontantCapital(BigDecimal montantCapital) {
        this.montantCapital = montantCapital;
    }

    public void setMontantInterets(BigDecimal montantInterets) {
        this.montantInterets = montantInterets;
    }

}
