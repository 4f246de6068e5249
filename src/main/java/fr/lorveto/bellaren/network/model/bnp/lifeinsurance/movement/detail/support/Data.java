/*
 * Wraps the detailMouvement object of a response payload and extends BaseData. Any other key of
 * that payload goes into additionalProperties, so it is kept when the object is written back out.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support;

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
    "detailMouvement"
})
public class Data extends BaseData {

    // Stays null when the payload has no detailMouvement key, and is then left out on output
    // because of the NON_NULL rule above.
    @JsonProperty("detailMouvement")
    private DetailMouvement detailMouvement;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("detailMouvement")
    public DetailMouvement getDetailMouvement() {
        return detailMouvement;
    }


    // Jackson calls this once for each unrecognised key; a repeated key replaces the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonProperty("detailMouvement")
    public void setDetailMouvement(DetailMouvement detailMouvement) {
        this.detailMouvement = detailMouvement;
    }
}
