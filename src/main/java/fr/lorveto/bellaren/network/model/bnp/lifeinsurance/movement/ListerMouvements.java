/*
 * Holds a maxMouvement flag, the ListeMouvement entries and a list of messages, and keeps
 * unmatched keys in additionalProperties through the any-setter and any-getter. Both lists start
 * as empty ArrayLists, so a response that omits either key yields an empty list rather than null,
 * but an explicit JSON null still replaces it with null through the setter.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "maxMouvement",
        "listeMouvements",
        "listeMessages"
})
public class ListerMouvements {

    @JsonProperty("maxMouvement")
    private Boolean maxMouvement;
    // NON_NULL does not drop empty lists, so an untouched list is written as an empty array.
    @JsonProperty("listeMouvements")
    private List<ListeMouvement> listeMouvements = new ArrayList<>();
    // Elements are typed only as Object, so Jackson fills them with the generic form the JSON has,
    // such as maps, strings or numbers.
    @JsonProperty("listeMessages")
    private List<Object> listeMessages = new ArrayList<>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("listeMessages")
    public List<Object> getListeMessages() {
        return listeMessages;
    }

    @JsonProperty("listeMouvements")
    public List<ListeMouvement> getListeMouvements() {
        return listeMouvements;
    }

    @JsonProperty("maxMouvement")
    public Boolean getMaxMouvement() {
        return maxMouvement;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("listeMessages")
    public void setListeMessages(List<Object> listeMessages) {
        this.listeMessages = listeMessages;
    }

    @JsonProperty("listeMouvements")
    public void setListeMouvements(List<ListeMouvement> listeMouvements) {
        this.listeMouvements = listeMouvements;
    }

    @JsonProperty("maxMouvement")
    public void setMaxMouvement(Boolean maxMouvement) {
        this.maxMouvement = maxMouvement;
    }
}
