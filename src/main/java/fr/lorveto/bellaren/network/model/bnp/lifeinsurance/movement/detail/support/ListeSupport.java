/*
 * Models one support line of a movement detail as ten nullable fields: four strings, four numbers
 * and two flags. Jackson fills it through the annotated setters when it reads the listeSupport
 * array of DetailMouvement, one instance per array element, and unknown keys go into
 * additionalProperties. Every field may be null and nothing here checks or derives values, so
 * callers must handle a missing value for each of them.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Output follows the listed key order, with any keys from additionalProperties written after them
 * by the any-getter; null fields are dropped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "libelle",
    "nbUC",
    "valUC",
    "montant",
    "pourcentage",
    "indicFicheAMF",
    "supportPTDpresent",
    "typeSupport",
    "idSupport",
    "codeIsin"
})
public class ListeSupport {

    @JsonProperty("libelle")
    @Nullable
    private String libelle;

    // The numeric fields are boxed Doubles, so a key absent from the JSON stays null rather than
    // 0.0; unboxing one into a double without a null check throws NullPointerException.
    @JsonProperty("nbUC")
    @Nullable
    private Double nbUC;

    @JsonProperty("valUC")
    @Nullable
    private Double valUC;

    @JsonProperty("montant")
    @Nullable
    private Double montant;

    @JsonProperty("pourcentage")
    @Nullable
    private Double pourcentage;

    // A boxed Boolean with three states: true, false, and null for a missing key; testing it
    // directly in an if statement unboxes it and throws when it is null.
    @JsonProperty("indicFicheAMF")
    @Nullable
    private Boolean indicFicheAMF;

    @JsonProperty("supportPTDpresent")
    @Nullable
    private Boolean supportPTDpresent;

    @JsonProperty("typeSupport")
    @Nullable
    private String typeSupport;

    @JsonProperty("idSupport")
    @Nullable
    private String idSupport;

    @JsonProperty("codeIsin")
    @Nullable
    private String codeIsin;

    // Holds every key other than the ten listed ones; it is ignored itself so it is not written as
    // a nested object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    // Returns the live map, not a copy, so changes a caller makes show up in the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("codeIsin")
    @Nullable
    public String getCodeIsin() {
        return codeIsin;
    }


    @JsonProperty("idSupport")
    @Nullable
    public String getIdSupport() {
        return idSupport;
    }

    @JsonProperty("indicFicheAMF")
    @Nullable
    public Boolean getIndicFicheAMF() {
        return indicFicheAMF;
    }


    @JsonProperty("libelle")
    @Nullable
    public String getLibelle() {
        return libelle;
    }

    @JsonProperty("montant")
    @Nullable
    public Double getMontant() {
        return montant;
    }


    @JsonProperty("nbUC")
    @Nullable
    public Double getNbUC() {
        return nbUC;
    }


    @JsonProperty("pourcentage")
    @Nullable
    public Double getPourcentage() {
        return pourcentage;
    }


    @JsonProperty("supportPTDpresent")
    @Nullable
    public Boolean getSupportPTDpresent() {
        return supportPTDpresent;
    }


    @JsonProperty("typeSupport")
    @Nullable
    public String getTypeSupport() {
        return typeSupport;
    }


    @JsonProperty("valUC")
    @Nullable
    public Double getValUC() {
        return valUC;
    }


    // A key seen twice keeps only its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonProperty("codeIsin")
    @Nullable
    public void setCodeIsin(String codeIsin) {
        this.codeIsin = codeIsin;
    }


    @JsonProperty("idSupport")
    @Nullable
    public void setIdSupport(String idSupport) {
        this.idSupport = idSupport;
    }


    @JsonProperty("indicFicheAMF")
    @Nullable
    public void setIndicFicheAMF(Boolean indicFicheAMF) {
        this.indicFicheAMF = indicFicheAMF;
    }


    @JsonProperty("libelle")
    @Nullable
    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    @JsonProperty("montant")
    @Nullable
    public void setMontant(Double montant) {
        this.montant = montant;
    }


    @JsonProperty("nbUC")
    @Nullable
    public void setNbUC(Double nbUC) {
        this.nbUC = nbUC;
    }


    @JsonProperty("pourcentage")
    @Nullable
    public void setPourcentage(Double pourcentage) {
        this.pourcentage = pourcentage;
    }


    @JsonProperty("supportPTDpresent")
    @Nullable
    public void setSupportPTDpresent(Boolean supportPTDpresent) {
        this.supportPTDpresent = supportPTDpresent;
    }


    @JsonProperty("typeSupport")
    @Nullable
    public void setTypeSupport(String typeSupport) {
        this.typeSupport = typeSupport;
    }


    @JsonProperty("valUC")
    @Nullable
    public void setValUC(Double valUC) {
        this.valUC = valUC;
    }
}
