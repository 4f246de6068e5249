/*
 * Link entry of three strings, label, type and value, read from JSON and held in the urls list of
 * VersionResponseData, so its equals and hashCode drive how that list compares.
 */
package fr.lorveto.bellaren.network.model.bnp.version.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model for url
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Url {

    public static final String INTERNAL = "INT";

    public static final String SERVICE = "service";

    public static final String URL = "url";

    private String libelle;
    private String typeUrl;
    private String value;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Because the class is final, comparing with Url.class equals a getClass check. Label,
        // type and value are then compared null-safely, in that order.
        if (obj == null || Url.class != obj.getClass()) return false;

        final Url url = (Url) obj;

        if (libelle != null ? !libelle.equals(url.libelle) : url.libelle != null) return false;
        if (typeUrl != null ? !typeUrl.equals(url.typeUrl) : url.typeUrl != null) return false;
        return value != null ? value.equals(url.value) : url.value == null;
    }

    @Override
    public int hashCode() {
        // Folds the label, type and value hashes with a multiplier of 31 and 0 for null, matching
        // the fields that equals uses so equal links hash alike.
        int result = libelle != null ? libelle.hashCode() : 0;
        result = 31 * result + (typeUrl != null ? typeUrl.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public String getValue() {
        return value;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The output labels the typeUrl field as typeURL, so printed text shows that spelling rather
     * than the field name.
     */
    @Override
    public String toString() {
        return "Url{" +
                "libelle='" + libelle + '\'' +
                ", typeURL='" + typeUrl + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
