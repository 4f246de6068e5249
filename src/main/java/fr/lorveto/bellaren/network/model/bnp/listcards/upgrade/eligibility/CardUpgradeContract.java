/*
 * Describes a card contract nested in the eligibility data; Jackson fills it through the explicit
 * no-argument constructor and the setters, skipping unknown properties, and the package-private
 * class can be named only inside this package.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * This class represents a card upgrade contract
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CardUpgradeContract {

    private String bnpSecure;
    private String compteFacturation;
    private String convention;
    /**
     * Separate from the String field of similar name above; each binds its own JSON property, and
     * nothing keeps the two in step.
     */
    private boolean estBnpSecure;

    public CardUpgradeContract() {
    }

    public String getBnpSecure() {
        return bnpSecure;
    }

    public String getCompteFacturation() {
        return compteFacturation;
    }

    public String getConvention() {
        return convention;
    }

    public boolean isEstBnpSecure() {
        return estBnpSecure;
    }

    public void setBnpSecure(String bnpSecure) {
        this.bnpSecure = bnpSecure;
    }

    public void setCompteFacturation(String compteFacturation) {
        this.compteFacturation = compteFacturation;
    }

    public void setConvention(String convention) {
        this.convention = convention;
    }

    public void setEstBnpSecure(boolean estBnpSecure) {
        this.estBnpSecure = estBnpSecure;
    }
}
