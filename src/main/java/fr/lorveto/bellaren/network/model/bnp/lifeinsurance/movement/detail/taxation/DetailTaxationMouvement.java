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
        "codeRetour",
        "message",
        "service",
        "data"
})
public class DetailTaxationMouvement {

    // Raw return code string; nothing here parses or checks it, so any value is accepted as is.
    @JsonProperty("codeRetour")
    private String codeRetour;
    // Null when the envelope carries no "data" key; NON_NULL keeps it out of serialized output in
    // that case.
    @JsonProperty("data")
    private Data data;
    @JsonProperty("message")
    private String message;
    @JsonProperty("service")
    private String service;
    // Unmapped top-level keys land here instead of failing the parse, and the any-getter writes
    // them back out.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Get a map of additional properties
     *
     * @return a map of additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live backing map, not a copy.
        return this.additionalProperties;
    }

    /**
     * @return The codeRetour
     */
    @JsonProperty("codeRetour")
    public String getCodeRetour() {
        return codeRetour;
    }

    /**
     * @return The data
     */
    @JsonProperty("data")
    public Data getData() {
        return data;
    }

    /**
     * @return The message
     */
    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * @return The service
     */
    @JsonProperty("service")
    public String getService() {
        return service;
    }

    /**
     * Set a map of additional properties
     *
     * @param name  property name
     * @param value property value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // The last value wins when the same key is set twice.
        this.additionalProperties.put(name, value);
    }

    /**
     * @param codeRetour The codeRetour
     */
    @JsonProperty("codeRetour")
    public void setCodeRetour(String codeRetour) {
        this.codeRetour = codeRetour;
    }

    /**
     * @param data The data
     */
    @JsonProperty("data")
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * @param message The message
     */
    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param service The service
     */
    @JsonProperty("service")
    public void setService(String service) {
        this.service = service;
    }

}
