/*
 * Describes one card the client already holds in the eligibility data, with its ceilings, flags,
 * display fields and the nested current contract. Jackson fills it through the setters with
 * unknown properties skipped. It mirrors much of CardUpgradeSelected, which has its own extra
 * fields, and nothing links or compares the two.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * This class represents an owned card
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardUpgradePossessedCard {

    /**
     * Booleans default to false when absent, so a missing flag reads as false.
     */
    private boolean carteCirus;
    private boolean cartePrincipale;
    /**
     * Kept as the raw string received; no parsing or checking happens here.
     */
    private String classImageCSS;
    private String compteFacturation;
    /**
     * Nested contract of a package-private type, so code outside this package cannot name it; it
     * stays null when the JSON omits it.
     */
    private CardUpgradeContract contratActuel;
    private String id;
    private String nom;
    private String numero;
    /**
     * Amounts are doubles here, unlike the int ceilings of DisponibleCarte, so fractional values
     * bind as sent and missing ones read as 0.0.
     */
    private double plafondPaiement;
    private double plafondRetrait;
    private double seuilDeclenchement;
    private boolean terceo;
    private String type;
    /**
     * Raw string, distinct from type above; each binds its own property.
     */
    private String typeDebit;
    private String visuelCarte;

    public String getClassImageCSS() {
        return classImageCSS;
    }

    public String getCompteFacturation() {
        return compteFacturation;
    }

    public CardUpgradeContract getContratActuel() {
        return contratActuel;
    }

    public String getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public String getNumero() {
        return numero;
    }

    public double getPlafondPaiement() {
        return plafondPaiement;
    }

    public double getPlafondRetrait() {
        return plafondRetrait;
    }

    public double getSeuilDeclenchement() {
        return seuilDeclenchement;
    }

    public String getType() {
        return type;
    }

    public String getTypeDebit() {
        return typeDebit;
    }

    public String getVisuelCarte() {
        return visuelCarte;
    }

    /**
     * Jackson derives the property name carteCirus from this is-prefixed getter, matching the
     * setter below, so reading and writing use one name.
     */
    public boolean isCarteCirus() {
        return carteCirus;
    }

    public boolean isCartePrincipale() {
        return cartePrincipale;
    }

    public boolean isTerceo() {
        return terceo;
    }

    public void setCarteCirus(boolean carteCirus) {
        this.carteCirus = carteCirus;
    }

    public void setCartePrincipale(boolean cartePrincipale) {
        this.cartePrincipale = cartePrincipale;
    }

    public void setClassImageCSS(String classImageCSS) {
        this.classImageCSS = classImageCSS;
    }

    public void setCompteFacturation(String compteFacturation) {
        this.compteFacturation = compteFacturation;
    }

    public void setContratActuel(CardUpgradeContract contratActuel) {
        this.contratActuel = contratActuel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setPlafondPaiement(double plafondPaiement) {
        this.plafondPaiement = plafondPaiement;
    }

    public void setPlafondRetrait(double plafondRetrait) {
        this.plafondRetrait = plafondRetrait;
    }

    public void setSeuilDeclenchement(double seuilDeclenchement) {
        this.seuilDeclenchement = seuilDeclenchement;
    }

    public void setTerceo(boolean terceo) {
        this.terceo = terceo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeDebit(String typeDebit) {
        this.typeDebit = typeDebit;
    }

    public void setVisuelCarte(String visuelCarte) {
        this.visuelCarte = visuelCarte;
    }
}
