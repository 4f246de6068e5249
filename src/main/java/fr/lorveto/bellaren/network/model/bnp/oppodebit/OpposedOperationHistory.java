/*
 * Represents one item of listeHisto in OpposedDebitHistoryResponseData, bound by Jackson with
 * unknown keys ignored. It mixes a custom-converted Date, a boxed Boolean under a renamed key and
 * a primitive double amount, so a missing value yields null, null or 0.0 depending on the field.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedOperationHistory {

    /**
     * The date goes through the JsonSlashDate deserializer and serializer pair rather than the
     * mapper's default Date handling, so input must match what that pair accepts.
     */
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date datePrelevement;

    private String idPrelevement;
    private String identifiantMvt;

    /**
     * The field is named isRecorded, but the annotation maps it to the JSON key isComptabilise. As
     * a Boolean it stays null when the key is missing, which differs from false.
     */
    @JsonProperty("isComptabilise")
    private Boolean isRecorded;

    /**
     * As a primitive double, a missing key leaves 0.0, so a zero amount cannot be told apart from
     * an absent one. A decimal such as 12.34 is stored as the nearest double, not exactly.
     */
    private double montantPrelevement;
    private String nomEmetteur;
    private String numeroEmetteur;
    private String referenceContrat;

    public Date getDatePrelevement() {
        return datePrelevement;
    }

    public String getIdPrelevement() {
        return idPrelevement;
    }

    public String getIdentifiantMvt() {
        return identifiantMvt;
    }

    public double getMontantPrelevement() {
        return montantPrelevement;
    }

    public String getNomEmetteur() {
        return nomEmetteur;
    }

    public String getNumeroEmetteur() {
        return numeroEmetteur;
    }

    /**
     * The explicit name is needed here because the getter's own implied name would be recorded,
     * which would not line up with the JSON key.
     */
    @JsonProperty("isComptabilise")
    public Boolean getRecorded() {
        return isRecorded;
    }

    public String getReferenceContrat() {
        return referenceContrat;
    }

    public void setDatePrelevement(Date datePrelevement) {
        this.datePrelevement = datePrelevement;
    }

    public void setIdPrelevement(String idPrelevement) {
        this.idPrelevement = idPrelevement;
    }

    public void setIdentifiantMvt(String identifiantMvt) {
        this.identifiantMvt = identifiantMvt;
    }

    public void setMontantPrelevement(double montantPrelevement) {
        this.montantPrelevement = montantPrelevement;
    }

    public void setNomEmetteur(String nomEmetteur) {
        this.nomEmetteur = nomEmetteur;
    }

    public void setNumeroEmetteur(String numeroEmetteur) {
        this.numeroEmetteur = numeroEmetteur;
    }

    /**
     * Same renaming as the getter, so deserialization writes isComptabilise into isRecorded
     * through this setter.
     */
    @JsonProperty("isComptabilise")
    public void setRecorded(Boolean recorded) {
        isRecorded = recorded;
    }

    public void setReferenceContrat(String referenceContrat) {
        this.referenceContrat = referenceContrat;
    }
}
