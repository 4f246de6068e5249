package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation;

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.Rib;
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
        "fiscaliteRachat",
        "rib"
})
public class DetailMouvement {

    // Stays null when the response has no "fiscaliteRachat"; callers must check before reading the
    // amounts.
    @JsonProperty("fiscaliteRachat")
    private FiscaliteRachat fiscaliteRachat;
    // Stays null when the response has no "rib"; callers must check before use.
    @JsonProperty("rib")
    private Rib rib;
    // Collects unmapped keys so the model tolerates new fields in the response and writes them
    // back out on serialization.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Get a map of additional properties
     *
     * @return a map of additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live backing map; edits made by callers are serialized.
        return this.additionalProperties;
    }

    /**
     * @return The fiscaliteRachat
     */
    @JsonProperty("fiscaliteRachat")
    public FiscaliteRachat getFiscaliteRachat() {
        return fiscaliteRachat;
    }

    /**
     * @return The rib
     */
    @JsonProperty("rib")
    public Rib getRib() {
        return rib;
    }

    /**
     * Set a map of additional properties
     *
     * @param name  property name
     * @param value property value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A duplicate key replaces the previous value.
        this.additionalProperties.put(name, value);
    }

    /**
     * @param fiscaliteRachat The fiscaliteRachat
     */
    @JsonProperty("fiscaliteRachat")
    public void setFiscaliteRachat(FiscaliteRachat fiscaliteRachat) {
        this.fiscaliteRachat = fiscaliteRachat;
    }

    /**
     * @param rib The rib
     */
    @JsonProperty("rib")
    public void setRib(Rib rib) {
        this.rib = rib;
    }

}
