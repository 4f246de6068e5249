/*
 * Plain Jackson bean for one entry of CaracteristiqueVR.listeSupports: a libelle string plus the
 * doubles montant and pourcentage, each left at 0.0 when the JSON omits it, with undeclared fields
 * ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SupportVersement {

    private String libelle;

    private double montant;

    private double pourcentage;

    public String getLibelle() {
        return libelle;
    }

    public double getMontant() {
        return montant;
    }

    public double getPourcentage() {
        return pourcentage;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setMontant(double montant) {
        this.montant = montant;
    }

    public void setPourcentage(double pourcentage) {
        this.pourcentage = pourcentage;
    }
}
