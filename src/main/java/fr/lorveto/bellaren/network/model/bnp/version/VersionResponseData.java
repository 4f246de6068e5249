/*
 * Version check payload: an update code crMaj, a label, and lists of Url and Indicateur entries.
 * getCrMajValue turns the raw code into the nested CrMaj enum and falls back to NO_UPDATE. equals,
 * hashCode and toString cover only the four fields declared here, so data inherited from BaseData
 * never affects equality.
 */
package fr.lorveto.bellaren.network.model.bnp.version;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.version.data.Indicateur;
import fr.lorveto.bellaren.network.model.bnp.version.data.Url;
import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

/**
 * Model for Version response data
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionResponseData extends BaseData {

    private String crMaj;
    private String libelleMaj;

    private List<Url> urls;
    private List<Indicateur> indicateurs;

    /**
     * Equality requires the exact same runtime class, so a subclass instance is never equal to a
     * plain one. Each field comparison is null-safe, and the lists are compared element by
     * element, in order, through the equals of Url and Indicateur.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        VersionResponseData that = (VersionResponseData) obj;

        if (crMaj != null ? !crMaj.equals(that.crMaj) : that.crMaj != null) return false;
        if (libelleMaj != null ? !libelleMaj.equals(that.libelleMaj) : that.libelleMaj != null) return false;
        if (urls != null ? !urls.equals(that.urls) : that.urls != null) return false;
        return indicateurs != null ? indicateurs.equals(that.indicateurs) : that.indicateurs == null;
    }

    /**
     * Scans the CrMaj values for one whose string equals crMaj. A null or unmatched code falls
     * through to NO_UPDATE, so "2" gives MANDATORY_UPDATE while "3" or " 2" gives NO_UPDATE.
     */
    public CrMaj getCrMajValue() {
        for (CrMaj item : CrMaj.values()) {
            if (item.getValue().equals(crMaj)) {
                return item;
            }
        }

        return CrMaj.NO_UPDATE;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, counting null as 0 and folding with
        // the usual multiplier of 31, so equal objects share a hash.
        int result = crMaj != null ? crMaj.hashCode() : 0;
        result = 31 * result + (libelleMaj != null ? libelleMaj.hashCode() : 0);
        result = 31 * result + (urls != null ? urls.hashCode() : 0);
        result = 31 * result + (indicateurs != null ? indicateurs.hashCode() : 0);
        return result;
    }

    public String getCrMaj() {
        return crMaj;
    }

    public List<Indicateur> getIndicateurs() {
        return indicateurs;
    }

    public String getLibelleMaj() {
        return libelleMaj;
    }

    public List<Url> getUrls() {
        return urls;
    }

    public void setCrMaj(String crMaj) {
        this.crMaj = crMaj;
    }

    public void setIndicateurs(List<Indicateur> indicateurs) {
        this.indicateurs = indicateurs;
    }

    public void setLibelleMaj(String libelleMaj) {
        this.libelleMaj = libelleMaj;
    }

    public void setUrls(List<Url> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return "VersionResponseData{" +
                "crMaj='" + crMaj + '\'' +
                ", libelleMaj='" + libelleMaj + '\'' +
                ", urls=" + urls +
                ", indicateurs=" + indicateurs +
                '}';
    }

    public enum CrMaj {
        NO_UPDATE("0"), OPTIONAL_UPDATE("1"), MANDATORY_UPDATE("2");

        private String value;

        CrMaj(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
