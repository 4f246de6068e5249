/*
 * Jackson data bean for the object DetailMouvement holds under fiscaliteRachat. The four named
 * JSON keys bind to typed fields through the annotated setters. Any other key goes to
 * setAdditionalProperty and lands in the shared map. When the bean is written back out, the
 * any-getter flattens that map's entries beside the named fields, NON_NULL drops fields that are
 * still null, and JsonPropertyOrder fixes the order of the named ones.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>LIFE INSURANCE MOVEMENT DETAILS TAXATION API RESPONSE</b>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "fiscaliteAppliquee",
        "libelleFiscalite",
        "prelevementFiscalEffectue",
        "prelevementSocialEffectue"
})
public class FiscaliteRachat {

    // Boxed Integer rather than int, so a missing key leaves null and NON_NULL omits it on output
    // instead of writing 0.
    @JsonProperty("fiscaliteAppliquee")
    private Integer fiscaliteAppliquee;
    @JsonProperty("libelleFiscalite")
    private String libelleFiscalite;
    // Boxed like the other amount below: null means the key was absent, which is distinct from an
    // explicit 0.0.
    @JsonProperty("prelevementFiscalEffectue")
    private Double prelevementFiscalEffectue;
    @JsonProperty("prelevementSocialEffectue")
    private Double prelevementSocialEffectue;
    // JsonIgnore keeps this map from being read or written as a literal additionalProperties key;
    // it moves only through the any-getter and any-setter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Get a map of additional properties
     *
     * @return a map of additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map itself, so entries a caller adds or removes here appear in the next
        // serialization.
        return this.additionalProperties;
    }

    /**
     * @return The fiscaliteAppliquee
     */
    @JsonProperty("fiscaliteAppliquee")
    public Integer getFiscaliteAppliquee() {
        return fiscaliteAppliquee;
    }

    /**
     * @return The libelleFiscalite
     */
    @JsonProperty("libelleFiscalite")
    public String getLibelleFiscalite() {
        return libelleFiscalite;
    }

    /**
     * @return The prelevementFiscalEffectue
     */
    @JsonProperty("prelevementFiscalEffectue")
    public Double getPrelevementFiscalEffectue() {
        return prelevementFiscalEffectue;
    }

    /**
     * @return The prelevementSocialEffectue
     */
    @JsonProperty("prelevementSocialEffectue")
    public Double getPrelevementSocialEffectue() {
        return prelevementSocialEffectue;
    }

    /**
     * Set a map of additional properties
     *
     * @param name  property name
     * @param value property value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, so only the last one read is kept;
        // null values are stored too, as HashMap accepts them.
        this.additionalProperties.put(name, value);
    }

    /**
     * @param fiscaliteAppliquee The fiscaliteAppliquee
     */
    @JsonProperty("fiscaliteAppliquee")
    public void setFiscaliteAppliquee(Integer fiscaliteAppliquee) {
        this.fiscaliteAppliquee = fiscaliteAppliquee;
    }

    /**
     * @param libelleFiscalite The libelleFiscalite
     */
    @JsonProperty("libelleFiscalite")
    public void setLibelleFiscalite(String libelleFiscalite) {
        this.libelleFiscalite = libelleFiscalite;
    }

    /**
     * @param prelevementFiscalEffectue The prelevementFiscalEffectue
     */
    @JsonProperty("prelevementFiscalEffectue")
    public void setPrelevementFiscalEffectue(Double prelevementFiscalEffectue) {
        this.prelevementFiscalEffectue = prelevementFiscalEffectue;
    }

    /**
     * @param prelevementSocialEffectue The prelevementSocialEffectue
     */
    @JsonProperty("prelevementSocialEffectue")
    public void setPrelevementSocialEffectue(Double prelevementSocialEffectue) {
        this.prelevementSocialEffectue = prelevementSocialEffectue;
    }

}
