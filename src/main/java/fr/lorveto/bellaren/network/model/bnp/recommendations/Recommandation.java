/*
 * Jackson-bound recommendation that combines status and type strings, three dates, an account
 * balance, an InfoCBP contact, an expert opinion and a list of ListeValeurCompte lines. The dates
 * pass through a custom shared serializer and deserializer pair in both directions. equals,
 * hashCode and toString all cover the same eleven fields and leave out dateDuJour and soldeCompte.
 * As a result, two recommendations that differ only in those two values compare equal. Equality of
 * the nested contact and of the list is delegated to those objects.
 */
package fr.lorveto.bellaren.network.model.bnp.recommendations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * JSON keys with no matching property are ignored, so new server fields do not break parsing of
 * this object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Recommandation {

    private String flagTransmis;
    private String statut;
    private String typeOrdre;
    private String typeReco;
    /**
     * Each of the three Date fields uses the same custom serializer and deserializer pair, so a
     * value that is read and then written back goes through one matching format instead of
     * Jackson's default Date handling.
     */
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    private Date dateDuJour;
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    private Date dateEnvoiReco;
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    private Date dateLimiteReco;
    /**
     * soldeCompte is boxed, so an absent balance stays null rather than 0.0.
     */
    private Double soldeCompte;
    private String idReco;
    private String libelleReco;
    private InfoCBP infoCBP;
    private String avisExpert;
    /**
     * Starts empty, so a missing listeValeurCompte key gives an empty list. The getter returns
     * this same list, and the setter stores the caller's list without copying it.
     */
    private List<ListeValeurCompte> listeValeurCompte = new ArrayList<>();

    /**
     * Compares eleven fields in turn and stops at the first mismatch. dateDuJour and soldeCompte
     * are not checked. Two Date values match only when their millisecond instants are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Recommandation that = (Recommandation) o;

        if (flagTransmis != null ? !flagTransmis.equals(that.flagTransmis) : that.flagTransmis != null)
            return false;
        if (statut != null ? !statut.equals(that.statut) : that.statut != null)
            return false;
        if (typeOrdre != null ? !typeOrdre.equals(that.typeOrdre) : that.typeOrdre != null)
            return false;
        if (typeReco != null ? !typeReco.equals(that.typeReco) : that.typeReco != null)
            return false;
        if (dateEnvoiReco != null ? !dateEnvoiReco.equals(that.dateEnvoiReco) : that.dateEnvoiReco != null)
            return false;
        if (dateLimiteReco != null ? !dateLimiteReco.equals(that.dateLimiteReco) : that.dateLimiteReco != null)
            return false;
        if (idReco != null ? !idReco.equals(that.idReco) : that.idReco != null)
            return false;
        if (libelleReco != null ? !libelleReco.equals(that.libelleReco) : that.libelleReco != null)
            return false;
        if (infoCBP != null ? !infoCBP.equals(that.infoCBP) : that.infoCBP != null)
            return false;
        if (avisExpert != null ? !avisExpert.equals(that.avisExpert) : that.avisExpert != null)
            return false;
        // List equality compares size and then each pair of elements in order with
        // ListeValeurCompte.equals. That is Object identity, so two lists holding separately
        // deserialized but identical lines are not equal.
        return listeValeurCompte != null ? listeValeurCompte.equals(that.listeValeurCompte) : that.listeValeurCompte == null;

    }

    @Override
    public int hashCode() {
        // Folds the same eleven fields that equals compares, with 0 for each null field, so
        // objects that are equal always produce the same hash. Leaving out dateDuJour and
        // soldeCompte keeps this consistent with equals.
        int result = flagTransmis != null ? flagTransmis.hashCode() : 0;
        result = 31 * result + (statut != null ? statut.hashCode() : 0);
        result = 31 * result + (typeOrdre != null ? typeOrdre.hashCode() : 0);
        result = 31 * result + (typeReco != null ? typeReco.hashCode() : 0);
        result = 31 * result + (dateEnvoiReco != null ? dateEnvoiReco.hashCode() : 0);
        result = 31 * result + (dateLimiteReco != null ? dateLimiteReco.hashCode() : 0);
        result = 31 * result + (idReco != null ? idReco.hashCode() : 0);
        result = 31 * result + (libelleReco != null ? libelleReco.hashCode() : 0);
        result = 31 * result + (infoCBP != null ? infoCBP.hashCode() : 0);
        result = 31 * result + (avisExpert != null ? avisExpert.hashCode() : 0);
        result = 31 * result + (listeValeurCompte != null ? listeValeurCompte.hashCode() : 0);
        return result;
    }

    public String getAvisExpert() {
        return avisExpert;
    }

    public Date getDateDuJour() {
        return dateDuJour;
    }

    public Date getDateEnvoiReco() {
        return dateEnvoiReco;
    }

    public Date getDateLimiteReco() {
        return dateLimiteReco;
    }

    public String getFlagTransmis() {
        return flagTransmis;
    }

    public String getIdReco() {
        return idReco;
    }

    public InfoCBP getInfoCBP() {
        return infoCBP;
    }

    public String getLibelleReco() {
        return libelleReco;
    }

    /**
     * Returns the internal list itself, so any edits a caller makes to it change this
     * recommendation, and also its hash if it is stored in a hash-based collection.
     */
    public List<ListeValeurCompte> getListeValeurCompte() {
        return listeValeurCompte;
    }

    public Double getSoldeCompte() {
        return soldeCompte;
    }

    public String getStatut() {
        return statut;
    }

    public String getTypeOrdre() {
        return typeOrdre;
    }

    public String getTypeReco() {
        return typeReco;
    }

    public void setAvisExpert(String avisExpert) {
        this.avisExpert = avisExpert;
    }

    public void setDateDuJour(Date dateDuJour) {
        this.dateDuJour = dateDuJour;
    }

    public void setDateEnvoiReco(Date dateEnvoiReco) {
        this.dateEnvoiReco = dateEnvoiReco;
    }

    public void setDateLimiteReco(Date dateLimiteReco) {
        this.dateLimiteReco = dateLimiteReco;
    }

    public void setFlagTransmis(String flagTransmis) {
        this.flagTransmis = flagTransmis;
    }

    public void setIdReco(String idReco) {
        this.idReco = idReco;
    }

    public void setInfoCBP(InfoCBP infoCBP) {
        this.infoCBP = infoCBP;
    }

    public void setLibelleReco(String libelleReco) {
        this.libelleReco = libelleReco;
    }

    public void setListeValeurCompte(List<ListeValeurCompte> listeValeurCompte) {
        this.listeValeurCompte = listeValeurCompte;
    }

    public void setSoldeCompte(Double soldeCompte) {
        this.soldeCompte = soldeCompte;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public void setTypeOrdre(String typeOrdre) {
        this.typeOrdre = typeOrdre;
    }

    public void setTypeReco(String typeReco) {
        this.typeReco = typeReco;
    }

    @Override
    public String toString() {
        // Prints the same fields that equals uses. The dates appear through Date.toString, not the
        // custom JSON format, and the nested contact and lines use their own toString.
        return "Recommandation{" +
                "flagTransmis='" + flagTransmis + '\'' +
                ", statut='" + statut + '\'' +
                ", typeOrdre='" + typeOrdre + '\'' +
                ", typeReco='" + typeReco + '\'' +
                ", dateEnvoiReco='" + dateEnvoiReco + '\'' +
                ", dateLimiteReco='" + dateLimiteReco + '\'' +
                ", idReco='" + idReco + '\'' +
                ", libelleReco='" + libelleReco + '\'' +
                ", infoCBP=" + infoCBP +
                ", avisExpert='" + avisExpert + '\'' +
                ", listeValeurCompte=" + listeValeurCompte +
                '}';
    }
}
