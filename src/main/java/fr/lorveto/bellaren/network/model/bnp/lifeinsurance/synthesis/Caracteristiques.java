/*
 * Binds a JSON object of dates, Boolean indicators and text values to a mutable bean, with each
 * property named by @JsonProperty on its field, getter and setter alike. Reading skips unknown
 * fields and sends the three dates through the slash-date deserializer. Writing leaves out every
 * null property and emits the rest in the @JsonPropertyOrder sequence. Nothing is parsed or
 * checked beyond that: the capital and income values stay strings, and the indicators are Boolean
 * wrappers that may be null.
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
import java.util.List;

/**
 * The order list names 17 of the 20 properties; dateOpposition, libClauseBenef and
 * libelleOpposition are not in it, so Jackson writes them after the listed ones, and a new
 * property must be added here to get a fixed place.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "dateEffet",
        "dateTerme",
        "indicAffichageDateTerme",
        "indicMandatGestion",
        "profilGestion",
        "nantissement",
        "indicOpposition",
        "indicOppositionWeb",
        "indicCoSouscription",
        "indicProduitMixte",
        "indicProduitDiversifie",
        "indicProduitMixteUC",
        "indicProduitNonDiversifie",
        "libelleContratPrevoyanceAssocie",
        "capitalGarantiTerme",
        "capitalGarantiTermeEstime",
        "equivalentRevenuMensuel"
})
public class Caracteristiques {
    // Kept as the raw JSON string, as are capitalGarantiTermeEstime and equivalentRevenuMensuel:
    // any number formatting in the text reaches callers unchanged, and turning it into a number is
    // left to them.
    @JsonProperty("capitalGarantiTerme")
    private String capitalGarantiTerme;

    @JsonProperty("capitalGarantiTermeEstime")
    private String capitalGarantiTermeEstime;

    // The converter annotations sit only on the field; Jackson merges them with the same-named
    // getter and setter, so the slash-date format still applies whichever accessor it uses for
    // binding.
    @JsonProperty("dateEffet")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateEffet;

    // Not in @JsonPropertyOrder, so when present it is written after the 17 ordered properties.
    @JsonProperty("dateOpposition")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateOpposition;

    @JsonProperty("dateTerme")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateTerme;

    @JsonProperty("equivalentRevenuMensuel")
    private String equivalentRevenuMensuel;

    // Boolean wrappers here keep three states: true, false, and null when the JSON omits the
    // field. Unboxing a null one into a boolean throws NullPointerException, so callers must test
    // for null.
    @JsonProperty("indicAffichageDateTerme")
    private Boolean indicAffichageDateTerme;

    @JsonProperty("indicCoSouscription")
    private Boolean indicCoSouscription;

    @JsonProperty("indicMandatGestion")
    private Boolean indicMandatGestion;

    // Nothing in the class links indicOpposition to dateOpposition or libelleOpposition; each is
    // set and read on its own with no check that they agree.
    @JsonProperty("indicOpposition")
    private Boolean indicOpposition;

    @JsonProperty("indicOppositionWeb")
    private Boolean indicOppositionWeb;

    @JsonProperty("indicProduitDiversifie")
    private Boolean indicProduitDiversifie;

    @JsonProperty("indicProduitMixte")
    private Boolean indicProduitMixte;

    @JsonProperty("indicProduitMixteUC")
    private Boolean indicProduitMixteUC;

    @JsonProperty("indicProduitNonDiversifie")
    private Boolean indicProduitNonDiversifie;

    // Null when absent, and then omitted on write; an empty list is not null, so NON_NULL still
    // writes it as [].
    @JsonProperty("libClauseBenef")
    private List<String> libClauseBenef;

    @JsonProperty("libelleContratPrevoyanceAssocie")
    private String libelleContratPrevoyanceAssocie;

    @JsonProperty("libelleOpposition")
    private String libelleOpposition;

    // A plain string that the order list places between profilGestion and indicOpposition on
    // write.
    @JsonProperty("nantissement")
    private String nantissement;

    @JsonProperty("profilGestion")
    private String profilGestion;

    // Every getter repeats its field's @JsonProperty name; the field, getter and setter names must
    // stay identical, or Jackson would see separate properties.
    @JsonProperty("capitalGarantiTerme")
    public String getCapitalGarantiTerme() {
        return capitalGarantiTerme;
    }

    @JsonProperty("capitalGarantiTermeEstime")
    public String getCapitalGarantiTermeEstime() {
        return capitalGarantiTermeEstime;
    }

    @JsonProperty("dateEffet")
    public Date getDateEffet() {
        return dateEffet;
    }

    @JsonProperty("dateOpposition")
    public Date getDateOpposition() {
        return dateOpposition;
    }

    @JsonProperty("dateTerme")
    public Date getDateTerme() {
        return dateTerme;
    }

    @JsonProperty("equivalentRevenuMensuel")
    public String getEquivalentRevenuMensuel() {
        return equivalentRevenuMensuel;
    }

    // May return null rather than false when the JSON had no indicAffichageDateTerme; the same
    // holds for every Boolean getter below.
    @JsonProperty("indicAffichageDateTerme")
    public Boolean getIndicAffichageDateTerme() {
        return indicAffichageDateTerme;
    }

    @JsonProperty("indicCoSouscription")
    public Boolean getIndicCoSouscription() {
        return indicCoSouscription;
    }

    @JsonProperty("indicMandatGestion")
    public Boolean getIndicMandatGestion() {
        return indicMandatGestion;
    }

    @JsonProperty("indicOpposition")
    public Boolean getIndicOpposition() {
        return indicOpposition;
    }

    @JsonProperty("indicOppositionWeb")
    public Boolean getIndicOppositionWeb() {
        return indicOppositionWeb;
    }

    @JsonProperty("indicProduitDiversifie")
    public Boolean getIndicProduitDiversifie() {
        return indicProduitDiversifie;
    }

    @JsonProperty("indicProduitMixte")
    public Boolean getIndicProduitMixte() {
        return indicProduitMixte;
    }

    @JsonProperty("indicProduitMixteUC")
    public Boolean getIndicProduitMixteUC() {
        return indicProduitMixteUC;
    }

    @JsonProperty("indicProduitNonDiversifie")
    public Boolean getIndicProduitNonDiversifie() {
        return indicProduitNonDiversifie;
    }

    // Returns the stored list itself rather than a copy, so changes made through it show up in
    // this object and in its serialized form.
    @JsonProperty("libClauseBenef")
    public List<String> getLibClauseBenef() {
        return libClauseBenef;
    }

    @JsonProperty("libelleContratPrevoyanceAssocie")
    public String getLibelleContratPrevoyanceAssocie() {
        return libelleContratPrevoyanceAssocie;
    }

    @JsonProperty("libelleOpposition")
    public String getLibelleOpposition() {
        return libelleOpposition;
    }

    @JsonProperty("nantissement")
    public String getNantissement() {
        return nantissement;
    }

    @JsonProperty("profilGestion")
    public String getProfilGestion() {
        return profilGestion;
    }

    // Setters store what they receive without checks; a null argument is kept and then left out of
    // the output by NON_NULL.
    @JsonProperty("capitalGarantiTerme")
    public void setCapitalGarantiTerme(String capitalGarantiTerme) {
        this.capitalGarantiTerme = capitalGarantiTerme;
    }

    @JsonProperty("capitalGarantiTermeEstime")
    public void setCapitalGarantiTermeEstime(String capitalGarantiTermeEstime) {
        this.capitalGarantiTermeEstime = capitalGarantiTermeEstime;
    }

    // During reading, this receives a Date already built by JsonSlashDateDeserializer from the
    // JSON text.
    @JsonProperty("dateEffet")
    public void setDateEffet(Date dateEffet) {
        this.dateEffet = dateEffet;
    }

    @JsonProperty("dateOpposition")
    public void setDateOpposition(Date dateOpposition) {
        this.dateOpposition = dateOpposition;
    }

    @JsonProperty("dateTerme")
    public void setDateTerme(Date dateTerme) {
        this.dateTerme = dateTerme;
    }

    @JsonProperty("equivalentRevenuMensuel")
    public void setEquivalentRevenuMensuel(String equivalentRevenuMensuel) {
        this.equivalentRevenuMensuel = equivalentRevenuMensuel;
    }

    @JsonProperty("indicAffichageDateTerme")
    public void setIndicAffichageDateTerme(Boolean indicAffichageDateTerme) {
        this.indicAffichageDateTerme = indicAffichageDateTerme;
    }

    @JsonProperty("indicCoSouscription")
    public void setIndicCoSouscription(Boolean indicCoSouscription) {
        this.indicCoSouscription = indicCoSouscription;
    }

    @JsonProperty("indicMandatGestion")
    public void setIndicMandatGestion(Boolean indicMandatGestion) {
        this.indicMandatGestion = indicMandatGestion;
    }

    @JsonProperty("indicOpposition")
    public void setIndicOpposition(Boolean indicOpposition) {
        this.indicOpposition = indicOpposition;
    }

    @JsonProperty("indicOppositionWeb")
    public void setIndicOppositionWeb(Boolean indicOppositionWeb) {
        this.indicOppositionWeb = indicOppositionWeb;
    }

    @JsonProperty("indicProduitDiversifie")
    public void setIndicProduitDiversifie(Boolean indicProduitDiversifie) {
        this.indicProduitDiversifie = indicProduitDiversifie;
    }

    @JsonProperty("indicProduitMixte")
    public void setIndicProduitMixte(Boolean indicProduitMixte) {
        this.indicProduitMixte = indicProduitMixte;
    }

    @JsonProperty("indicProduitMixteUC")
    public void setIndicProduitMixteUC(Boolean indicProduitMixteUC) {
        this.indicProduitMixteUC = indicProduitMixteUC;
    }

    @JsonProperty("indicProduitNonDiversifie")
    public void setIndicProduitNonDiversifie(Boolean indicProduitNonDiversifie) {
        this.indicProduitNonDiversifie = indicProduitNonDiversifie;
    }

    // Keeps the caller's list reference, so later changes to that list also change this object.
    @JsonProperty("libClauseBenef")
    public void setLibClauseBenef(List<String> libClauseBenef) {
        this.libClauseBenef = libClauseBenef;
    }

    @JsonProperty("libelleContratPrevoyanceAssocie")
    public void setLibelleContratPrevoyanceAssocie(String libelleContratPrevoyanceAssocie) {
        this.libelleContratPrevoyanceAssocie = libelleContratPrevoyanceAssocie;
    }

    @JsonProperty("libelleOpposition")
    public void setLibelleOpposition(String libelleOpposition) {
        this.libelleOpposition = libelleOpposition;
    }

    @JsonProperty("nantissement")
    public void setNantissement(String nantissement) {
        this.nantissement = nantissement;
    }

    @JsonProperty("profilGestion")
    public void setProfilGestion(String profilGestion) {
        this.profilGestion = profilGestion;
    }

}
