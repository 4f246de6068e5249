/*
 * Nests four objects (Cartouche, Repartition, Caracteristiques and SituationActualisee) and an
 * isBPF flag in one Jackson bean, so one read fills all the nested types. Each part is null when
 * its JSON object is absent. NON_NULL leaves such parts out on write, and the rest are written in
 * the order fixed by @JsonPropertyOrder.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The order list covers all five properties, so cartouche is always written first when present.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cartouche",
        "repartition",
        "caracteristiques",
        "situationActualisee",
        "isBPF",})
public class InfosContrat {

    @JsonProperty("caracteristiques")
    private Caracteristiques caracteristiques;

    @JsonProperty("cartouche")
    private Cartouche cartouche;

    // Boolean wrapper: null when the JSON lacks isBPF and then omitted on write, so test it for
    // null before unboxing.
    @JsonProperty("isBPF")
    private Boolean isBPF;

    @JsonProperty("repartition")
    private Repartition repartition;

    @JsonProperty("situationActualisee")
    private SituationActualisee situationActualisee;

    // Returns the nested object itself, so changes made through it alter this bean's state.
    @JsonProperty("caracteristiques")
    public Caracteristiques getCaracteristiques() {
        return caracteristiques;
    }

    @JsonProperty("cartouche")
    public Cartouche getCartouche() {
        return cartouche;
    }

    @JsonProperty("isBPF")
    public Boolean getIsBPF() {
        return isBPF;
    }

    @JsonProperty("repartition")
    public Repartition getRepartition() {
        return repartition;
    }

    @JsonProperty("situationActualisee")
    public SituationActualisee getSituationActualisee() {
        return situationActualisee;
    }

    @JsonProperty("caracteristiques")
    public void setCaracteristiques(Caracteristiques caracteristiques) {
        this.caracteristiques = caracteristiques;
    }

    @JsonProperty("cartouche")
    public void setCartouche(Cartouche cartouche) {
        this.cartouche = cartouche;
    }

    @JsonProperty("isBPF")
    public void setIsBPF(Boolean value) {
        this.isBPF = value;
    }

    @JsonProperty("repartition")
    public void setRepartition(Repartition repartition) {
        this.repartition = repartition;
    }

    @JsonProperty("situationActualisee")
    public void setSituationActualisee(SituationActualisee situationActualisee) {
        this.situationActualisee = situationActualisee;
    }

}
