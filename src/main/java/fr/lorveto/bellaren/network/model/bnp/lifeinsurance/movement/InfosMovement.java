/*
 * Wraps LifeInsuranceMovementData under the JSON key data. Other top-level keys are collected into
 * additionalProperties by the any-setter and written back as top-level keys by the any-getter, so
 * they survive a read followed by a write. NON_NULL leaves data out of the output when it is null.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "data"
})
public class InfosMovement {

    @JsonProperty("data")
    private LifeInsuranceMovementData data;
    // Ignored as a property so the map is not written under its own name; its entries go out
    // through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("data")
    public LifeInsuranceMovementData getData() {
        return data;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("data")
    public void setData(LifeInsuranceMovementData data) {
        this.data = data;
    }
}
