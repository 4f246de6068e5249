/*
 * Account part of an accounts entry, bound by Jackson with unknown keys ignored; iban, libelle and
 * rib are plain strings copied as given.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitInfoCompte {

    /**
     * The same JSON name is set on the field, getter and setter so that all three map to
     * isCompteFavori. Without it, Jackson would derive the name compteFavori from isCompteFavori()
     * and setCompteFavori, and the key would not bind. As a primitive, the flag reads false when
     * the key is absent.
     */
    @JsonProperty("isCompteFavori")
    private boolean compteFavori;
    private String iban;
    private String libelle;
    private String rib;

    public String getIban() {
        return iban;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getRib() {
        return rib;
    }

    @JsonProperty("isCompteFavori")
    public boolean isCompteFavori() {
        return compteFavori;
    }

    @JsonProperty("isCompteFavori")
    public void setCompteFavori(boolean favorite) {
        compteFavori = favorite;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }
}
