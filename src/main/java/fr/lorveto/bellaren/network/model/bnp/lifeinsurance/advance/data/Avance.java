/*
 * Holds one advance record read from JSON by Jackson, with dates and state as plain strings, a
 * list of MouvementAvance entries and three amounts. The amount setters take a double and store a
 * BigDecimal, so each JSON number passes through double precision first, while the getters return
 * BigDecimal. JSON keys that match no property are skipped when reading.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.advance.data;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.math.BigDecimal;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class Avance {
    private String dateDebut;
    private String dateTerme;
    /**
     * Primitive fields stay at 0.0 and false when their key is missing, while the object fields
     * stay null.
     */
    private double dernierTaux;
    private String etatAvance;
    private boolean indicContratBNPPA;
    private List<MouvementAvance> listeMouvementsAvance;
    private BigDecimal montantARembourser;
    private BigDecimal montantEmprunte;
    private BigDecimal montantRembourse;

    public String getDateDebut() {
        return dateDebut;
    }

    public String getDateTerme() {
        return dateTerme;
    }

    public double getDernierTaux() {
        return dernierTaux;
    }

    public String getEtatAvance() {
        return etatAvance;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<MouvementAvance> getListeMouvementsAvance() {
        return listeMouvementsAvance;
    }

    public BigDecimal getMontantARembourser() {
        return montantARembourser;
    }

    public BigDecimal getMontantEmprunte() {
        return montantEmprunte;
    }

    public BigDecimal getMontantRembourse() {
        return montantRembourse;
    }

    public boolean isIndicContratBNPPA() {
        return indicContratBNPPA;
    }

    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }

    public void setDateTerme(String dateTerme) {
        this.dateTerme = dateTerme;
    }

    public void setDernierTaux(double dernierTaux) {
        this.dernierTaux = dernierTaux;
    }

    public void setEtatAvance(String etatAvance) {
        this.etatAvance = etatAvance;
    }

    public void setIndicContratBNPPA(boolean indicContratBNPPA) {
        this.indicContratBNPPA = indicContratBNPPA;
    }

    public void setListeMouvementsAvance(List<MouvementAvance> listeMouvementsAvance) {
        this.listeMouvementsAvance = listeMouvementsAvance;
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal text, so 1234.5 gives 1234.5
     * with scale 1, and 100 gives 100.0 with scale 1.
     */
    public void setMontantARembourser(double montant) {
        this.montantARembourser = BigDecimal.valueOf(montant);
    }

    public void setMontantEmprunte(double montant) {
        this.montantEmprunte = BigDecimal.valueOf(montant);
    }

    public void setMontantRembourse(double montant) {
        this.montantRembourse = BigDecimal.valueOf(montant);
    }

}
