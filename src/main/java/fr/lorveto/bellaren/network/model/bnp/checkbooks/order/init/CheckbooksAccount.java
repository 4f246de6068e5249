/*
 * One account a checkbook can be ordered for, as returned by the order initialisation call. Holder
 * identity, account labels, four boolean indicators and two balances are bound by Jackson through
 * the setters. Nothing is computed or validated, so every value is exactly what the server sent or
 * the type's default.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckbooksAccount {

    // region VARIABLES

    private String civilite;
    /**
     * Kept as the received string; this class neither decodes nor checks it.
     */
    private String ibanCrypte;
    private String identifiantProduitCompte;
    private String ikpiPersonne;
    /**
     * The four indicators are primitive booleans, so any flag missing from the JSON reads as
     * false, the same as an explicit false.
     */
    private boolean indicCompteJoint;
    private boolean indicCompteTiers;
    private boolean indicMineur;
    private boolean indicTitulaireCollectif;
    private String libelleCompte;
    private String nom;
    private String numCompte;
    private String prenom;
    /**
     * BigDecimal keeps the decimal amount exactly, without binary floating-point rounding; unlike
     * the booleans, this is null when the key is absent, so compare with compareTo after a null
     * check.
     */
    private BigDecimal soldeCompte;
    private BigDecimal soldeCompteAV;

    // endregion

    // region GETTERS

    public String getCivilite() {
        return civilite;
    }

    public String getIbanCrypte() {
        return ibanCrypte;
    }

    public String getIdentifiantProduitCompte() {
        return identifiantProduitCompte;
    }

    public String getIkpiPersonne() {
        return ikpiPersonne;
    }

    /**
     * Jackson maps the is-prefixed getter to the property indicCompteJoint, the same key the
     * setter reads; the other three indicators follow the same pattern.
     */
    public boolean isIndicCompteJoint() {
        return indicCompteJoint;
    }

    public boolean isIndicCompteTiers() {
        return indicCompteTiers;
    }

    public boolean isIndicMineur() {
        return indicMineur;
    }

    public boolean isIndicTitulaireCollectif() {
        return indicTitulaireCollectif;
    }

    public String getLibelleCompte() {
        return libelleCompte;
    }

    public String getNom() {
        return nom;
    }

    public String getNumCompte() {
        return numCompte;
    }

    public String getPrenom() {
        return prenom;
    }

    public BigDecimal getSoldeCompte() {
        return soldeCompte;
    }

    public BigDecimal getSoldeCompteAV() {
        return soldeCompteAV;
    }

    // endregion

    // region SETTERS

    public void setCivilite(String civilite) {
        // Because the fields are private, Jackson finds the JSON keys through these setter names,
        // so renaming a setter changes the key it reads.
        this.civilite = civilite;
    }

    public void setIbanCrypte(String ibanCrypte) {
        this.ibanCrypte = ibanCrypte;
    }

    public void setIdentifiantProduitCompte(String identifiantProduitCompte) {
        this.identifiantProduitCompte = identifiantProduitCompte;
    }

    public void setIkpiPersonne(String ikpiPersonne) {
        this.ikpiPersonne = ikpiPersonne;
    }

    public void setIndicCompteJoint(boolean indicCompteJoint) {
        this.indicCompteJoint = indicCompteJoint;
    }

    public void setIndicCompteTiers(boolean indicCompteTiers) {
        this.indicCompteTiers = indicCompteTiers;
    }

    public void setIndicMineur(boolean indicMineur) {
        this.indicMineur = indicMineur;
    }

    public void setIndicTitulaireCollectif(boolean indicTitulaireCollectif) {
        this.indicTitulaireCollectif = indicTitulaireCollectif;
    }

    public void setLibelleCompte(String libelleCompte) {
        this.libelleCompte = libelleCompte;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setNumCompte(String numCompte) {
        this.numCompte = numCompte;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public void setSoldeCompte(BigDecimal soldeCompte) {
        this.soldeCompte = soldeCompte;
    }

    public void setSoldeCompteAV(BigDecimal soldeCompteAV) {
        this.soldeCompteAV = soldeCompteAV;
    }

    // endregion
}
