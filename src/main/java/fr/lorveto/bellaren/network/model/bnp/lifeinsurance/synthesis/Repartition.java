/*
 * Groups paid-in and redeemed totals with the list of ListeSupport entries, mapped to and from
 * JSON by Jackson. Unknown keys are ignored. The Boolean flag is left out of output when null.
 * Every total is a primitive double, so each one is always written and reads as 0.0 when its key
 * is absent. The list starts out empty, so a fresh instance hands callers a usable list.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "totalVerseDepuisOrigine", "totalVerseNonRachete", "indicAffichageTotalVerseAnnee", "totalRachete",
        "listeSupport" })
public class Repartition {
    // A boxed Boolean, the only field here that can be null apart from the list, and so the only
    // one NON_NULL can drop, besides a null list.
    @JsonProperty("indicAffichageTotalVerseAnnee")
    private Boolean indicAffichageTotalVerseAnnee;
    @JsonProperty("totalRachete")
    private double totalRachete;
    // This key is not in the @JsonPropertyOrder list, so it is written after the five listed keys.
    @JsonProperty("totalVerseDepuisDebutAnnee")
    private double totalVerseDepuisDebutAnnee;
    @JsonProperty("totalVerseDepuisOrigine")
    private double totalVerseDepuisOrigine;
    @JsonProperty("totalVerseNonRachete")
    private double totalVerseNonRachete;
    // Starts as an empty ArrayList, so getListeSupport returns a non-null list until
    // setListeSupport stores something else. An empty list is not null, so NON_NULL still writes
    // it as [].
    @JsonProperty("listeSupport")
    private List<ListeSupport> listeSupport = new ArrayList<>();

    /**
     * @return The indicAffichageTotalVerseAnnee
     */
    @JsonProperty("indicAffichageTotalVerseAnnee")
    public Boolean getIndicAffichageTotalVerseAnnee() {
        return indicAffichageTotalVerseAnnee;
    }

    /**
     * @return The listeSupport
     */
    @JsonProperty("listeSupport")
    public List<ListeSupport> getListeSupport() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it change this
        // object.
        return listeSupport;
    }

    /**
     * @return The totalRachete
     */
    @JsonProperty("totalRachete")
    public double getTotalRachete() {
        return totalRachete;
    }

    /**
     * @return The totalVerseDepuisDebutAnnee
     */
    @JsonProperty("totalVerseDepuisDebutAnnee")
    public double getTotalVerseDepuisDebutAnnee() {
        return totalVerseDepuisDebutAnnee;
    }

    /**
     * @return The totalVerseDepuisOrigine
     */
    @JsonProperty("totalVerseDepuisOrigine")
    public double getTotalVerseDepuisOrigine() {
        return totalVerseDepuisOrigine;
    }

    /**
     * @return The totalVerseNonRachete
     */
    @JsonProperty("totalVerseNonRachete")
    public double getTotalVerseNonRachete() {
        return totalVerseNonRachete;
    }

    /**
     * @param indicAffichageTotalVerseAnnee
     *         The indicAffichageTotalVerseAnnee
     */
    @JsonProperty("indicAffichageTotalVerseAnnee")
    public void setIndicAffichageTotalVerseAnnee(Boolean indicAffichageTotalVerseAnnee) {
        this.indicAffichageTotalVerseAnnee = indicAffichageTotalVerseAnnee;
    }

    /**
     * @param listeSupport
     *         The listeSupport
     */
    @JsonProperty("listeSupport")
    public void setListeSupport(List<ListeSupport> listeSupport) {
        // Stores the given reference as is. A null argument makes getListeSupport return null, and
        // NON_NULL then omits the key.
        this.listeSupport = listeSupport;
    }

    /**
     * @param totalRachete
     *         The totalRachete
     */
    @JsonProperty("totalRachete")
    public void setTotalRachete(Float totalRachete) {
        // All four total setters take a Float that is unboxed, which needs a non-null argument,
        // then widened to double. The value keeps float rounding: 1234.56f is stored as
        // 1234.56005859375.
        this.totalRachete = totalRachete;
    }

    /**
     * @param totalVerseDepuisDebutAnnee
     *         The totalVerseDepuisDebutAnnee
     */
    @JsonProperty("totalVerseDepuisDebutAnnee")
    public void setTotalVerseDepuisDebutAnnee(Float totalVerseDepuisDebutAnnee) {
        this.totalVerseDepuisDebutAnnee = totalVerseDepuisDebutAnnee;
    }

    /**
     * @param totalVerseDepuisOrigine
     *         The totalVerseDepuisOrigine
     */
    @JsonProperty("totalVerseDepuisOrigine")
    public void setTotalVerseDepuisOrigine(Float totalVerseDepuisOrigine) {
        this.totalVerseDepuisOrigine = totalVerseDepuisOrigine;
    }

    /**
     * @param totalVerseNonRachete
     *         The totalVerseNonRachete
     */
    @JsonProperty("totalVerseNonRachete")
    public void setTotalVerseNonRachete(Float totalVerseNonRachete) {
        this.totalVerseNonRachete = totalVerseNonRachete;
    }
}
