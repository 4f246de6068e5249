/*
 * BaseData payload for a movement response, holding the ListerMouvements object under the key
 * listerMouvements. Other keys go into additionalProperties through the any-setter and back out
 * through the any-getter, so they are kept on a round trip, and a null listerMouvements is left
 * out of the output.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "listerMouvements"
})
public class LifeInsuranceMovementData extends BaseData {

    @JsonProperty("listerMouvements")
    private ListerMouvements listerMouvements;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("listerMouvements")
    public ListerMouvements getListerMouvements() {
        return listerMouvements;
    }

    // Jackson calls this once per unmatched key; a repeated key overwrites the earlier value in
    // the HashMap.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("listerMouvements")
    public void setListerMouvements(ListerMouvements listerMouvements) {
        this.listerMouvements = listerMouvements;
    }
}
