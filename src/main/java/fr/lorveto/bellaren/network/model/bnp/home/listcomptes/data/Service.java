/*
 * One code and flag pair from Compte.services. Compte.isAvailableForService matches getCode
 * against the requested code and returns isElligibilite from the first match; unknown properties
 * are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Service implements Serializable {

    private String code;

    /**
     * An absent flag reads as false, which isAvailableForService cannot tell apart from a code
     * that has no entry.
     */
    private boolean elligibilite;

    public String getCode() {
        return code;
    }

    public boolean isElligibilite() {
        return elligibilite;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setElligibilite(boolean elligibilite) {
        this.elligibilite = elligibilite;
    }
}
