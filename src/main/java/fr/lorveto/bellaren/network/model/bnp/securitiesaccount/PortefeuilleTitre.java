/*
 * Holds the securities portfolio snapshot that Jackson reads from the payload: one date, labels
 * and account identifiers as strings, and three amounts as doubles. Every field is a plain get/set
 * pair with no checks. Keys missing from the JSON leave their fields at Java defaults, and unknown
 * keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.securitiesaccount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonShortDateSlashDeserializer;
import fr.lorveto.shared.network.serializers.JsonShortDateSlashSerializer;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class PortefeuilleTitre implements Serializable {

    /**
     * The date is read and written through the shared short-date-slash deserializer and
     * serializer. Its textual form in JSON is therefore set by those two classes rather than by
     * Jackson's default, and they must agree for a value to round-trip.
     */
    @JsonDeserialize(using = JsonShortDateSlashDeserializer.class)
    @JsonSerialize(using = JsonShortDateSlashSerializer.class)
    private Date dateJour;

    private String ibanCrypteCptAssocie;

    private String libelle;

    private String libelleCptAssocie;

    private String numCompte;

    private String ribCptAssocie;

    /**
     * The amounts are primitive doubles, so a key missing from the JSON leaves 0.0 and an absent
     * amount cannot be told apart from a real zero. As binary doubles, values such as 0.10 are not
     * exact, and sums can drift in the last digits.
     */
    private double soldeAvenirCptAssocie;

    private double soldeCptAssocie;

    private double valorisationGlobale;

    public Date getDateJour() {
        return dateJour;
    }

    public String getIbanCrypteCptAssocie() {
        return ibanCrypteCptAssocie;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getLibelleCptAssocie() {
        return libelleCptAssocie;
    }

    public String getNumCompte() {
        return numCompte;
    }

    public String getRibCptAssocie() {
        return ribCptAssocie;
    }

    public double getSoldeAvenirCptAssocie() {
        return soldeAvenirCptAssocie;
    }

    public double getSoldeCptAssocie() {
        return soldeCptAssocie;
    }

    public double getValorisationGlobale() {
        return valorisationGlobale;
    }

    public void setDateJour(Date dateJour) {
        this.dateJour = dateJour;
    }

    public void setIbanCrypteCptAssocie(String ibanCrypteCptAssocie) {
        this.ibanCrypteCptAssocie = ibanCrypteCptAssocie;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setLibelleCptAssocie(String libelleCptAssocie) {
        this.libelleCptAssocie = libelleCptAssocie;
    }

    public void setNumCompte(String numCompte) {
        this.numCompte = numCompte;
    }

    public void setRibCptAssocie(String ribCptAssocie) {
        this.ribCptAssocie = ribCptAssocie;
    }

    public void setSoldeAvenirCptAssocie(double soldeAvenirCptAssocie) {
        this.soldeAvenirCptAssocie = soldeAvenirCptAssocie;
    }

    public void setSoldeCptAssocie(double soldeCptAssocie) {
        this.soldeCptAssocie = soldeCptAssocie;
    }

    public void setValorisationGlobale(double valorisationGlobale) {
        this.valorisationGlobale = valorisationGlobale;
    }
}
