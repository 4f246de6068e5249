package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>LIFE INSURANCE MOVEMENT DETAILS TAXATION API RESPONSE</b>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "detailMouvement"
})
public class Data extends BaseData {

    // Jackson binds this to the "detailMouvement" JSON key; it stays null when the key is absent,
    // and NON_NULL then leaves it out on serialization.
    @JsonProperty("detailMouvement")
    private DetailMouvement detailMouvement;
    // Holds every JSON key not mapped to a field, so unknown keys never fail deserialization and
    // are written back out by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Get a map of additional properties
     *
     * @return a map of additional properties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy; changes made by callers show up on the next
        // serialization.
        return this.additionalProperties;
    }

    /**
     * @return The detailMouvement
     */
    @JsonProperty("detailMouvement")
    public DetailMouvement getDetailMouvement() {
        return detailMouvement;
    }

    /**
     * Set a map of additional properties
     *
     * @param name  property name
     * @param value property value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value, so only the last occurrence survives.
        this.additionalProperties.put(name, value);
    }

    /**
     * @param detailMouvement The detailMouvement
     */
    @JsonProperty("detailMouvement")
    public void setDetailMouvement(DetailMouvement detailMouvement) {
        this.detailMouvement = detailMouvement;
    }

}
