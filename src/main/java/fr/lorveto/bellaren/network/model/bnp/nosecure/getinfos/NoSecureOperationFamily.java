package fr.lorveto.bellaren.network.model.bnp.nosecure.getinfos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Only libelleFamille is kept; any other keys in the family object are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoSecureOperationFamily {
    private String libelleFamille;

    public String getLibelleFamille() {
        return this.libelleFamille;
    }

    public void setLibelleFamille(String libelleFamille) {
        this.libelleFamille = libelleFamille;
    }
}
