/*
 * Name and value pair of strings read from JSON and held as list elements in VersionResponseData,
 * whose own equality and hash depend on these methods.
 */
package fr.lorveto.bellaren.network.model.bnp.version.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model for indicator
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Indicateur {

    private String nomIndicateur;
    private String valeurIndicateur;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass is used rather than instanceof because the class is not final. An instance of a
        // subclass is therefore never equal to a plain Indicateur, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) return false;

        Indicateur that = (Indicateur) obj;

        if (nomIndicateur != null ? !nomIndicateur.equals(that.nomIndicateur) : that.nomIndicateur != null)
            return false;
        return valeurIndicateur != null ? valeurIndicateur.equals(that.valeurIndicateur) : that.valeurIndicateur == null;
    }

    @Override
    public int hashCode() {
        // Multiplies the name hash by 31 and adds the value hash, counting null as 0; a pair with
        // only the name "a" hashes to 97 times 31, which is 3007.
        int result = nomIndicateur != null ? nomIndicateur.hashCode() : 0;
        result = 31 * result + (valeurIndicateur != null ? valeurIndicateur.hashCode() : 0);
        return result;
    }

    public String getNomIndicateur() {
        return nomIndicateur;
    }

    public String getValeurIndicateur() {
        return valeurIndicateur;
    }

    public void setNomIndicateur(String nomIndicateur) {
        this.nomIndicateur = nomIndicateur;
    }

    public void setValeurIndicateur(String valeurIndicateur) {
        this.valeurIndicateur = valeurIndicateur;
    }

    @Override
    public String toString() {
        return "Indicateur{" +
                "nomIndicateur='" + nomIndicateur + '\'' +
                ", valeurIndicateur='" + valeurIndicateur + '\'' +
                '}';
    }
}
