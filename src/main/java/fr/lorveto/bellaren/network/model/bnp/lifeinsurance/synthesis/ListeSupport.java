/*
 * Holds one entry of a JSON list for Jackson to read and write; both Repartition and
 * SituationActualisee keep lists of this type. It is a plain bean: each field has a getter and a
 * setter, and there is no logic beyond that. Unknown JSON keys are ignored. Null Boolean, String
 * and Double fields are left out when writing. The four primitive double fields can never be null,
 * so they are always written, and they read as 0.0 when their key is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.jetbrains.annotations.Nullable;

/**
 * The order list names nine keys, and writing follows that order; noteRisque and performance are
 * not listed, so they come after those nine.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "libelle", "nbUC", "valUC", "montant", "pourcentage", "indicFicheAMF", "supportPTDpresent",
        "typeSupport", "codeIsin" })
public class ListeSupport {
    @JsonProperty("codeIsin")
    @Nullable
    private String codeIsin;
    // A boxed Boolean has three states (true, false and null), and the null state is omitted from
    // output because of NON_NULL.
    @JsonProperty("indicFicheAMF")
    @Nullable
    private Boolean indicFicheAMF;
    @JsonProperty("libelle")
    @Nullable
    private String libelle;
    // A primitive double, so @Nullable has no effect here: an absent key leaves 0.0, which cannot
    // be told apart from an explicit zero. The same holds for nbUC, pourcentage and valUC.
    @JsonProperty("montant")
    @Nullable
    private double montant;
    @JsonProperty("nbUC")
    @Nullable
    private double nbUC;
    @JsonProperty("noteRisque")
    @Nullable
    private String noteRisque;
    // A boxed Double, unlike the four primitive amounts, so an absent performance stays null and
    // is not written out.
    @JsonProperty("performance")
    @Nullable
    private Double performance;
    @JsonProperty("pourcentage")
    @Nullable
    private double pourcentage;
    @JsonProperty("supportPTDpresent")
    @Nullable
    private Boolean supportPTDpresent;
    @JsonProperty("typeSupport")
    @Nullable
    private String typeSupport;
    @JsonProperty("valUC")
    @Nullable
    private double valUC;

    /**
     * @return The codeIsin
     */
    @JsonProperty("codeIsin")
    @Nullable
    public String getCodeIsin() {
        return codeIsin;
    }

    /**
     * @return The indicFicheAMF
     */
    @JsonProperty("indicFicheAMF")
    @Nullable
    public Boolean getIndicFicheAMF() {
        return indicFicheAMF;
    }

    /**
     * @return The libelle
     */
    @JsonProperty("libelle")
    @Nullable
    public String getLibelle() {
        return libelle;
    }

    /**
     * @return The montant
     */
    @JsonProperty("montant")
    @Nullable
    public double getMontant() {
        return montant;
    }

    /**
     * @return The nbUC
     */
    @JsonProperty("nbUC")
    @Nullable
    public double getNbUC() {
        return nbUC;
    }

    /**
     * @return The noteRisque
     */
    @Nullable
    public String getNoteRisque() {
        return noteRisque;
    }

    /**
     * @return The performance
     */
    @Nullable
    public Double getPerformance() {
        return performance;
    }

    /**
     * @return The pourcentage
     */
    @JsonProperty("pourcentage")
    @Nullable
    public double getPourcentage() {
        return pourcentage;
    }

    /**
     * @return The supportPTDpresent
     */
    @JsonProperty("supportPTDpresent")
    @Nullable
    public Boolean getSupportPTDpresent() {
        return supportPTDpresent;
    }

    /**
     * @return The typeSupport
     */
    @JsonProperty("typeSupport")
    @Nullable
    public String getTypeSupport() {
        return typeSupport;
    }

    /**
     * @return The valUC
     */
    @JsonProperty("valUC")
    @Nullable
    public double getValUC() {
        return valUC;
    }

    /**
     * @param codeIsin
     *         The codeIsin
     */
    @JsonProperty("codeIsin")
    @Nullable
    public void setCodeIsin(String codeIsin) {
        this.codeIsin = codeIsin;
    }

    /**
     * @param indicFicheAMF
     *         The indicFicheAMF
     */
    @JsonProperty("indicFicheAMF")
    @Nullable
    public void setIndicFicheAMF(Boolean indicFicheAMF) {
        this.indicFicheAMF = indicFicheAMF;
    }

    /**
     * @param libelle
     *         The libelle
     */
    @JsonProperty("libelle")
    @Nullable
    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    /**
     * @param montant
     *         The montant
     */
    @JsonProperty("montant")
    @Nullable
    public void setMontant(double montant) {
        // Takes a double directly, so unlike setNbUC and setValUC the value keeps full double
        // precision.
        this.montant = montant;
    }

    /**
     * @param nbUC
     *         The nbUC
     */
    @JsonProperty("nbUC")
    @Nullable
    public void setNbUC(Float nbUC) {
        // The Float is unboxed and widened into the double field, so the argument must be non-null
        // or unboxing throws NullPointerException. Widening keeps only float precision: 0.1f is
        // stored as 0.10000000149011612.
        this.nbUC = nbUC;
    }

    /**
     * @param noteRisque
     *         The noteRisque
     */
    public void setNoteRisque(String noteRisque) {
        this.noteRisque = noteRisque;
    }

    /**
     * @param performance
     *         The performance
     */
    public void setPerformance(Double performance) {
        this.performance = performance;
    }

    /**
     * @param pourcentage
     *         The pourcentage
     */
    @JsonProperty("pourcentage")
    @Nullable
    public void setPourcentage(double pourcentage) {
        this.pourcentage = pourcentage;
    }

    /**
     * @param supportPTDpresent
     *         The supportPTDpresent
     */
    @JsonProperty("supportPTDpresent")
    @Nullable
    public void setSupportPTDpresent(Boolean supportPTDpresent) {
        this.supportPTDpresent = supportPTDpresent;
    }

    /**
     * @param typeSupport
     *         The typeSupport
     */
    @JsonProperty("typeSupport")
    @Nullable
    public void setTypeSupport(String typeSupport) {
        this.typeSupport = typeSupport;
    }

    /**
     * @param valUC
     *         The valUC
     */
    @JsonProperty("valUC")
    @Nullable
    public void setValUC(Float valUC) {
        // Same conversion as setNbUC: the Float is unboxed, which needs a non-null argument, then
        // widened to double, so the stored value carries float rounding.
        this.valUC = valUC;
    }
}
