/*
 * Models one movement's detail, read from the detailMouvement key held by Data: a list of
 * ListeSupport lines, an optional Rib and two amounts. Jackson builds the nested ListeSupport and
 * Rib objects through the typed setters, and unknown keys at this level land in
 * additionalProperties.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support;

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.Rib;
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
    "listeSupport",
    "rib",
    "montantBrut",
    "montantNet"
})
public class DetailMouvement {

    // Starts as an empty list, so a payload without listeSupport gives callers an empty list
    // rather than null; an explicit null in the JSON goes through the setter and does make it
    // null.
    @JsonProperty("listeSupport")
    private List<ListeSupport> listeSupport = new ArrayList<>();

    @JsonProperty("rib")
    private Rib rib;

    // A boxed Double, so an absent amount stays null instead of reading as 0.0.
    @JsonProperty("montantBrut")
    private Double montantBrut;

    @JsonProperty("montantNet")
    private Double montantNet;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonProperty("listeSupport")
    public List<ListeSupport> getListeSupport() {
        return listeSupport;
    }


    @JsonProperty("montantBrut")
    public Double getMontantBrut() {
        return montantBrut;
    }


    @JsonProperty("montantNet")
    public Double getMontantNet() {
        return montantNet;
    }


    @JsonProperty("rib")
    public Rib getRib() {
        return rib;
    }


    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    @JsonProperty("listeSupport")
    public void setListeSupport(List<ListeSupport> listeSupport) {
        this.listeSupport = listeSupport;
    }


    @JsonProperty("montantBrut")
    public void setMontantBrut(Double montantBrut) {
        this.montantBrut = montantBrut;
    }

    @JsonProperty("montantNet")
    public void setMontantNet(Double montantNet) {
        this.montantNet = montantNet;
    }


    @JsonProperty("rib")
    public void setRib(Rib rib) {
        this.rib = rib;
    }
}
