/*
 * Holds one bank-account record as five string fields, each mapped to the JSON key of the same
 * name, and is filled in by Jackson through the annotated setters when DetailMouvement reads its
 * rib key. Any other key goes into additionalProperties through setAdditionalProperty and is
 * written back out through getAdditionalProperties, so reading and then writing a Rib keeps
 * unknown keys.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are left out when serializing, so a Rib read from JSON that lacked a key is written
 * back without that key rather than with a null value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "codeBanque",
    "codeAgence",
    "numCompte",
    "cleRib",
    "rib"
})
public class Rib {

    @JsonProperty("codeBanque")
    private String codeBanque;

    @JsonProperty("codeAgence")
    private String codeAgence;

    @JsonProperty("numCompte")
    private String numCompte;

    @JsonProperty("cleRib")
    private String cleRib;

    @JsonProperty("rib")
    private String rib;

    // Ignored so the map is not written as a key named additionalProperties; its entries are
    // written flat through the any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }


    @JsonProperty("cleRib")
    public String getCleRib() {
        return cleRib;
    }


    @JsonProperty("codeAgence")
    public String getCodeAgence() {
        return codeAgence;
    }


    @JsonProperty("codeBanque")
    public String getCodeBanque() {
        return codeBanque;
    }


    @JsonProperty("numCompte")
    public String getNumCompte() {
        return numCompte;
    }


    @JsonProperty("rib")
    public String getRib() {
        return rib;
    }


    // A repeated unknown key overwrites the earlier value, so the last one read wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonProperty("cleRib")
    public void setCleRib(String cleRib) {
        this.cleRib = cleRib;
    }

    @JsonProperty("codeAgence")
    public void setCodeAgence(String codeAgence) {
        this.codeAgence = codeAgence;
    }


    @JsonProperty("codeBanque")
    public void setCodeBanque(String codeBanque) {
        this.codeBanque = codeBanque;
    }


    @JsonProperty("numCompte")
    public void setNumCompte(String numCompte) {
        this.numCompte = numCompte;
    }


    @JsonProperty("rib")
    public void setRib(String rib) {
        this.rib = rib;
    }
}
