/*
 * Category entry of eight strings read from JSON with unknown keys ignored. equals, hashCode and
 * toString each cover all eight fields. Any field change, including a switch between null and a
 * value, therefore makes two instances unequal and shows in toString.
 */
package fr.lorveto.bellaren.network.model.bnp.version.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model for category
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Categorie {

    private String code;
    private String couleur;
    private String defaut;
    private String libelle;
    private String mime;
    private String name;
    private String typeCategorie;
    private String value;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The class is final, so checking Categorie.class against the runtime class accepts only
        // Categorie instances. The fields are then compared one by one, null-safely, and the
        // method returns false at the first difference.
        if (obj == null || Categorie.class != obj.getClass()) return false;

        Categorie categorie = (Categorie) obj;

        // The order of the checks affects only how soon a mismatch is found: all eight fields must
        // match for the result to be true.
        if (code != null ? !code.equals(categorie.code) : categorie.code != null) return false;
        if (couleur != null ? !couleur.equals(categorie.couleur) : categorie.couleur != null) return false;
        if (defaut != null ? !defaut.equals(categorie.defaut) : categorie.defaut != null) return false;
        if (libelle != null ? !libelle.equals(categorie.libelle) : categorie.libelle != null) return false;
        if (mime != null ? !mime.equals(categorie.mime) : categorie.mime != null) return false;
        if (name != null ? !name.equals(categorie.name) : categorie.name != null) return false;
        if (typeCategorie != null ? !typeCategorie.equals(categorie.typeCategorie) : categorie.typeCategorie != null)
            return false;
        return value != null ? value.equals(categorie.value) : categorie.value == null;
    }

    @Override
    public int hashCode() {
        // Starts from the hash of code and, for each later field in the same order as equals,
        // multiplies by 31 and adds that field's hash, or 0 for null. With only code set to "A",
        // the result is 65 times 31 to the seventh power, in int arithmetic that wraps on
        // overflow.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (couleur != null ? couleur.hashCode() : 0);
        result = 31 * result + (defaut != null ? defaut.hashCode() : 0);
        result = 31 * result + (libelle != null ? libelle.hashCode() : 0);
        result = 31 * result + (mime != null ? mime.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (typeCategorie != null ? typeCategorie.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getCouleur() {
        return couleur;
    }

    public String getDefaut() {
        return defaut;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getMime() {
        return mime;
    }

    public String getName() {
        return name;
    }

    public String getTypeCategorie() {
        return typeCategorie;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouleur(String couleur) {
        this.couleur = couleur;
    }

    public void setDefaut(String defaut) {
        this.defaut = defaut;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeCategorie(String typeCategorie) {
        this.typeCategorie = typeCategorie;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints every field in declaration order, with a null field shown as the text null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "Categorie{" +
                "code='" + code + '\'' +
                ", couleur='" + couleur + '\'' +
                ", defaut='" + defaut + '\'' +
                ", libelle='" + libelle + '\'' +
                ", mime='" + mime + '\'' +
                ", name='" + name + '\'' +
                ", typeCategorie='" + typeCategorie + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
