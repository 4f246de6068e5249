/*
 * Describes the details of a VersementRegulier as a mutable bean that Jackson fills through its
 * setters, skipping JSON fields it does not declare. dateProchainPrelevement goes through the
 * slash-date serializer pair in both directions. The amounts and the rate are primitive doubles,
 * and listeSupports holds one SupportVersement per JSON array entry.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.payments.regular.data;

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.Rib;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaracteristiqueVR {
    
    private String codeEtat;

    /**
     * Converted by JsonSlashDateDeserializer on read and by JsonSlashDateSerializer on write,
     * instead of by Jackson's default Date handling, so both annotations must change together to
     * keep one text form.
     */
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    private Date dateProchainPrelevement;

    private String libelleEtat;

    /**
     * Null when the JSON has no such field and empty for an empty array, so callers iterating it
     * must check for null first.
     */
    private List<SupportVersement> listeSupports;

    /**
     * Primitive, like montantNet and tauxDeFrais: a missing or null JSON value leaves 0.0, so an
     * absent amount cannot be told apart from a real zero.
     */
    private double montantBrut;

    private double montantNet;

    private String periodicite;

    /**
     * Defaults to false when absent; Jackson binds it under the property name bnppa through the
     * isBnppa and setBnppa pair.
     */
    private boolean bnppa;

    /**
     * Reuses the Rib type from the movement package and is null when the JSON omits it.
     */
    private Rib rib;

    private double tauxDeFrais;

    public String getCodeEtat() {
        return codeEtat;
    }

    public Date getDateProchainPrelevement() {
        return dateProchainPrelevement;
    }

    public String getLibelleEtat() {
        return libelleEtat;
    }

    public List<SupportVersement> getListeSupports() {
        return listeSupports;
    }

    public double getMontantBrut() {
        return montantBrut;
    }

    public double getMontantNet() {
        return montantNet;
    }

    public String getPeriodicite() {
        return periodicite;
    }

    public Rib getRib() {
        return rib;
    }

    public double getTauxDeFrais() {
        return tauxDeFrais;
    }

    public boolean isBnppa() {
        return bnppa;
    }

    public void setBnppa(boolean bnppa) {
        this.bnppa = bnppa;
    }

    public void setCodeEtat(String codeEtat) {
        this.codeEtat = codeEtat;
    }

    public void setDateProchainPrelevement(Date dateProchainPrelevement) {
        this.dateProchainPrelevement = dateProchainPrelevement;
    }

    public void setLibelleEtat(String libelleEtat) {
        this.libelleEtat = libelleEtat;
    }

    public void setListeSupports(List<SupportVersement> listeSupports) {
        this.listeSupports = listeSupports;
    }

    public void setMontantBrut(double montantBrut) {
        this.montantBrut = montantBrut;
    }

    public void setMontantNet(double montantNet) {
        this.montantNet = montantNet;
    }

    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }

    public void setRib(Rib rib) {
        this.rib = rib;
    }

    public void setTauxDeFrais(double tauxDeFrais) {
        this.tauxDeFrais = tauxDeFrais;
    }
}
