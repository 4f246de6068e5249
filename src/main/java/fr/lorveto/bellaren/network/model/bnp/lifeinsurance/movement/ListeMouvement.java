/*
 * Describes one entry of a movement list: type code, label, gross and net amounts, status, fee
 * rate, entry channel, identifier, the ibanCrypte, ribAnonymise and rib values, and three dates.
 * Every field is a reference type, so a key missing from the JSON leaves null, and NON_NULL then
 * leaves that key out when the object is written back. Keys with no declared property go to the
 * any-setter and are written out again by the any-getter, so an unfamiliar key is kept rather than
 * lost. JsonPropertyOrder fixes the written key order, which differs from the field order below.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer;
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codeTypeMouvement",
        "libelleMouvement",
        "montantBrut",
        "montantNet",
        "statut",
        "tauxDeFrais",
        "canalSaisie",
        "idMouvement",
        "transferReference",
        "periodicite",
        "ibanCrypte",
        "ribAnonymise",
        "dateSaisie",
        "indicDetailMvt",
        "ordreMouvement",
        "rib",
        "dateEffet",
        "dateSignature"
})
public class ListeMouvement {

    @JsonProperty("canalSaisie")
    private String canalSaisie;
    // Integer rather than int, so an absent type code stays null instead of reading as 0, which
    // could not be told apart from a real code 0.
    @JsonProperty("codeTypeMouvement")
    private Integer codeTypeMouvement;
    // All three dates go through JsonSlashDateDeserializer when reading and
    // JsonSlashDateSerializer when writing; the text layout they accept and produce is defined in
    // those classes, not here.
    @JsonProperty("dateEffet")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateEffet;
    @JsonProperty("dateSaisie")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateSaisie;
    @JsonProperty("dateSignature")
    @JsonDeserialize(using = JsonSlashDateDeserializer.class)
    @JsonSerialize(using = JsonSlashDateSerializer.class)
    private Date dateSignature;
    @JsonProperty("ibanCrypte")
    private String ibanCrypte;
    @JsonProperty("idMouvement")
    private String idMouvement;
    // Boxed Boolean, so a missing key gives null, which stays distinct from an explicit false.
    @JsonProperty("indicDetailMvt")
    private Boolean indicDetailMvt;
    @JsonProperty("libelleMouvement")
    private String libelleMouvement;
    // Gross and net amounts are separate Double values as sent; nothing here derives one from the
    // other or from tauxDeFrais.
    @JsonProperty("montantBrut")
    private Double montantBrut;
    @JsonProperty("montantNet")
    private Double montantNet;
    // Kept as received; the order of entries in ListerMouvements is the JSON array order, and
    // nothing here sorts by this value.
    @JsonProperty("ordreMouvement")
    private Integer ordreMouvement;
    @JsonProperty("periodicite")
    private String periodicite;
    // The Java name differs from the JSON key, and the key transferReference maps here. Renaming
    // the field or its accessors keeps that key, but changing the annotation value changes it for
    // both reading and writing.
    @JsonProperty("transferReference")
    private String reference;
    // Bound by Jackson as a nested object; null when the key is absent, and then omitted on
    // output.
    @JsonProperty("rib")
    private Rib rib;
    @JsonProperty("ribAnonymise")
    private String ribAnonymise;
    @JsonProperty("statut")
    private String statut;
    @JsonProperty("tauxDeFrais")
    private Double tauxDeFrais;
    // HashMap of keys that match no property; it does not keep insertion order, so extra keys may
    // be written in a different order than they were read. @JsonIgnore stops the map from being
    // written under its own name.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    // Returns the live map, so entries a caller adds or removes are written out on the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("canalSaisie")
    public String getCanalSaisie() {
        return canalSaisie;
    }

    @JsonProperty("codeTypeMouvement")
    public Integer getCodeTypeMouvement() {
        return codeTypeMouvement;
    }

    // Returns the stored Date instance, which is mutable, so changing it changes this movement.
    @JsonProperty("dateEffet")
    public Date getDateEffet() {
        return dateEffet;
    }

    @JsonProperty("dateSaisie")
    public Date getDateSaisie() {
        return dateSaisie;
    }

    @JsonProperty("dateSignature")
    public Date getDateSignature() {
        return dateSignature;
    }

    @JsonProperty("ibanCrypte")
    public String getIbanCrypte() {
        return ibanCrypte;
    }

    @JsonProperty("idMouvement")
    public String getIdMouvement() {
        return idMouvement;
    }

    @JsonProperty("indicDetailMvt")
    public Boolean getIndicDetailMvt() {
        return indicDetailMvt;
    }

    @JsonProperty("libelleMouvement")
    public String getLibelleMouvement() {
        return libelleMouvement;
    }

    @JsonProperty("montantBrut")
    public Double getMontantBrut() {
        return montantBrut;
    }

    @JsonProperty("montantNet")
    public Double getMontantNet() {
        return montantNet;
    }

    @JsonProperty("ordreMouvement")
    public Integer getOrdreMouvement() {
        return ordreMouvement;
    }

    @JsonProperty("periodicite")
    public String getPeriodicite() {
        return periodicite;
    }

    @JsonProperty("transferReference")
    public String getReference() {
        return reference;
    }

    @JsonProperty("rib")
    public Rib getRib() {
        return rib;
    }

    @JsonProperty("ribAnonymise")
    public String getRibAnonymise() {
        return ribAnonymise;
    }

    @JsonProperty("statut")
    public String getStatut() {
        return statut;
    }

    @JsonProperty("tauxDeFrais")
    public Double getTauxDeFrais() {
        return tauxDeFrais;
    }

    // A repeated unmatched key replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("canalSaisie")
    public void setCanalSaisie(String canalSaisie) {
        this.canalSaisie = canalSaisie;
    }

    @JsonProperty("codeTypeMouvement")
    public void setCodeTypeMouvement(Integer codeTypeMouvement) {
        this.codeTypeMouvement = codeTypeMouvement;
    }

    @JsonProperty("dateEffet")
    public void setDateEffet(Date dateEffet) {
        this.dateEffet = dateEffet;
    }

    @JsonProperty("dateSaisie")
    public void setDateSaisie(Date dateSaisie) {
        this.dateSaisie = dateSaisie;
    }

    @JsonProperty("dateSignature")
    public void setDateSignature(Date dateSignature) {
        this.dateSignature = dateSignature;
    }

    @JsonProperty("ibanCrypte")
    public void setIbanCrypte(String ibanCrypte) {
        this.ibanCrypte = ibanCrypte;
    }

    @JsonProperty("idMouvement")
    public void setIdMouvement(String idMouvement) {
        this.idMouvement = idMouvement;
    }

    @JsonProperty("indicDetailMvt")
    public void setIndicDetailMvt(Boolean indicDetailMvt) {
        this.indicDetailMvt = indicDetailMvt;
    }

    @JsonProperty("libelleMouvement")
    public void setLibelleMouvement(String libelleMouvement) {
        this.libelleMouvement = libelleMouvement;
    }

    @JsonProperty("montantBrut")
    public void setMontantBrut(Double montantBrut) {
        this.montantBrut = montantBrut;
    }

    @JsonProperty("montantNet")
    public void setMontantNet(Double montantNet) {
        this.montantNet = montantNet;
    }

    @JsonProperty("ordreMouvement")
    public void setOrdreMouvement(Integer ordreMouvement) {
        this.ordreMouvement = ordreMouvement;
    }

    @JsonProperty("periodicite")
    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }

    @JsonProperty("transferReference")
    public void setReference(String reference) {
        this.reference = reference;
    }

    @JsonProperty("rib")
    public void setRib(Rib rib) {
        this.rib = rib;
    }

    @JsonProperty("ribAnonymise")
    public void setRibAnonymise(String ribAnonymise) {
        this.ribAnonymise = ribAnonymise;
    }

    @JsonProperty("statut")
    public void setStatut(String statut) {
        this.statut = statut;
    }

    @JsonProperty("tauxDeFrais")
    public void setTauxDeFrais(Double tauxDeFrais) {
        this.tauxDeFrais = tauxDeFrais;
    }
}
