/*
 * Code and label pair of strings read from JSON, compared and hashed on both fields.
 */
package fr.lorveto.bellaren.network.model.bnp.version.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model for operation type
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TypeOp {

    private String code;
    private String libelle;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The class is final, so comparing to TypeOp.class matches a getClass check. code is
        // compared first, null-safely, and then the label decides.
        if (obj == null || TypeOp.class != obj.getClass()) return false;

        final TypeOp typeOp = (TypeOp) obj;

        if (code != null ? !code.equals(typeOp.code) : typeOp.code != null) return false;
        return libelle != null ? libelle.equals(typeOp.libelle) : typeOp.libelle == null;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the code hash plus the label hash, with null as 0; code "1" with no
        // label gives 49 times 31, which is 1519.
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (libelle != null ? libelle.hashCode() : 0);
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    @Override
    public String toString() {
        return "TypeOp{" +
                "code='" + code + '\'' +
                ", libelle='" + libelle + '\'' +
                '}';
    }
}
