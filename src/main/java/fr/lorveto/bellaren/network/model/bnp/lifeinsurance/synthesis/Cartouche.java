/*
 * Binds ten JSON properties (dates, a numeric code, an amount, a Boolean and text values) to a
 * mutable bean, writing them in the order the @JsonPropertyOrder list fixes and dropping nulls.
 * codeTypeContrat has two setters: the public one takes an Integer for Java callers, while Jackson
 * reads JSON through the private double one. Dates go through the slash-date pair, and the two
 * primitive doubles are never null, so NON_NULL always writes them.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;

/**
 * The order list names all ten properties, so it fully sets the written order; a new property must
 * be added here, or it is written after them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"codeTypeContrat",
        "libelleTypeContrat",
        "libelleContrat",
        "numContrat",
        "dateEffet",
        "titulaireContrat",
        "dateValorisation",
        "epargneConstituee",
        "indicContratPrevoyance",
        "dateJour",})
public class Cartouche {
    // Stored as a double. The public setter takes an Integer, so Jackson reads the JSON value
    // through a private double setter instead, and a JSON null reads as 0.
    @JsonProperty("codeTypeContrat")
    private double codeTypeContrat;

    // Read by JsonSlashDateDeserializer and written by JsonSlashDateSerializer, as are dateJour
    // and dateValorisation.
    @JsonProperty("dateEffet")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateEffet;

    @JsonProperty("dateJour")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateJour;

    @JsonProperty("dateValorisation")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateValorisation;

    // Primitive: a missing value leaves 0.0, which NON_NULL still writes, so the output always
    // carries an epargneConstituee.
    @JsonProperty("epargneConstituee")
    private double epargneConstituee;

    // Null when absent and then omitted on write; unboxing it without a check throws
    // NullPointerException.
    @JsonProperty("indicContratPrevoyance")
    private Boolean indicContratPrevoyance;

    @JsonProperty("libelleContrat")
    private String libelleContrat;

    @JsonProperty("libelleTypeContrat")
    private String libelleTypeContrat;

    @JsonProperty("numContrat")
    private String numContrat;

    @JsonProperty("titulaireContrat")
    private String titulaireContrat;

    // Returns the stored double even when the value came through the Integer setter;
    // setCodeTypeContrat(3) makes this return 3.0.
    @JsonProperty("codeTypeContrat")
    public double getCodeTypeContrat() {
        return codeTypeContrat;
    }

    @JsonProperty("dateEffet")
    public Date getDateEffet() {
        return dateEffet;
    }

    @JsonProperty("dateJour")
    public Date getDateJour() {
        return dateJour;
    }

    @JsonProperty("dateValorisation")
    public Date getDateValorisation() {
        return dateValorisation;
    }

    @JsonProperty("epargneConstituee")
    public double getEpargneConstituee() {
        return epargneConstituee;
    }

    @JsonProperty("indicContratPrevoyance")
    public Boolean getIndicContratPrevoyance() {
        return indicContratPrevoyance;
    }

    @JsonProperty("libelleContrat")
    public String getLibelleContrat() {
        return libelleContrat;
    }

    @JsonProperty("libelleTypeContrat")
    public String getLibelleTypeContrat() {
        return libelleTypeContrat;
    }

    @JsonProperty("numContrat")
    public String getNumContrat() {
        return numContrat;
    }

    @JsonProperty("titulaireContrat")
    public String getTitulaireContrat() {
        return titulaireContrat;
    }

    // Carries no @JsonProperty, so Jackson binds JSON through setCodeTypeContratValue instead. A
    // null argument fails with NullPointerException when the Integer is unboxed before widening to
    // double.
    public void setCodeTypeContrat(Integer codeTypeContrat) {
        this.codeTypeContrat = codeTypeContrat;
    }

    // Private yet annotated, so Jackson calls it despite its visibility; it keeps fractional JSON
    // numbers such as 2.5 unchanged, which the Integer setter could not take.
    @JsonProperty("codeTypeContrat")
    private void setCodeTypeContratValue(double codeTypeContrat) {
        this.codeTypeContrat = codeTypeContrat;
    }

    @JsonProperty("dateEffet")
    public void setDateEffet(Date dateEffet) {
        this.dateEffet = dateEffet;
    }

    @JsonProperty("dateJour")
    public void setDateJour(Date dateJour) {
        this.dateJour = dateJour;
    }

    @JsonProperty("dateValorisation")
    public void setDateValorisation(Date dateValorisation) {
        this.dateValorisation = dateValorisation;
    }

    // Takes any double as given, with no rounding or range check.
    @JsonProperty("epargneConstituee")
    public void setEpargneConstituee(double epargneConstituee) {
        this.epargneConstituee = epargneConstituee;
    }

    @JsonProperty("indicContratPrevoyance")
    public void setIndicContratPrevoyance(Boolean indicContratPrevoyance) {
        this.indicContratPrevoyance = indicContratPrevoyance;
    }

    @JsonProperty("libelleContrat")
    public void setLibelleContrat(String libelleContrat) {
        this.libelleContrat = libelleContrat;
    }

    @JsonProperty("libelleTypeContrat")
    public void setLibelleTypeContrat(String libelleTypeContrat) {
        this.libelleTypeContrat = libelleTypeContrat;
    }

    @JsonProperty("numContrat")
    public void setNumContrat(String numContrat) {
        this.numContrat = numContrat;
    }

    @JsonProperty("titulaireContrat")
    public void setTitulaireContrat(String titulaireContrat) {
        this.titulaireContrat = titulaireContrat;
    }

}
