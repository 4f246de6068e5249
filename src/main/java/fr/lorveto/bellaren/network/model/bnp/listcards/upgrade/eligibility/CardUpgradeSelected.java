/*
 * Describes the card chosen for the upgrade in the eligibility data, with its ceilings, flags,
 * display strings and the nested new contract. Jackson fills it through the setters with unknown
 * properties skipped. It shares most field names with CardUpgradePossessedCard but declares its
 * own copies, so renaming a field in one class does not carry over to the other.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * This class represents a selected card
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardUpgradeSelected {

    /**
     * The two account flags are independent booleans, each false when its property is absent;
     * nothing checks them against each other.
     */
    private boolean assurCompteActuel;
    private boolean assurCompteNouveau;
    private boolean carteCirus;
    private String classImageCSS;
    /**
     * Kept as the raw string received, null when absent.
     */
    private String codePromo;
    private boolean compatibleDiffere;
    /**
     * Nested contract of a package-private type, null when absent; Jackson builds it as a separate
     * instance from any current contract in the held cards list.
     */
    private CardUpgradeContract contratNouveau;
    private String id;
    private String nom;
    /**
     * Held as a String rather than a number, so any numeric use needs parsing by the caller.
     */
    private String noteEtoile;
    /**
     * Doubles default to 0.0 when absent, so a missing ceiling reads as zero.
     */
    private double plafondPaiement;
    private double plafondRetrait;
    private double seuilDeclenchement;
    private boolean terceo;
    /**
     * Three separate type strings bind three JSON properties; nothing here derives one from
     * another.
     */
    private String type;
    private String typeGacsi;
    private String typeKey;
    private boolean visuelModifiable;

    public String getClassImageCSS() {
        return classImageCSS;
    }

    public String getCodePromo() {
        return codePromo;
    }

    public CardUpgradeContract getContratNouveau() {
        return contratNouveau;
    }

    public String getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public String getNoteEtoile() {
        return noteEtoile;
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

    public String getTypeGacsi() {
        return typeGacsi;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public boolean isAssurCompteActuel() {
        return assurCompteActuel;
    }

    public boolean isAssurCompteNouveau() {
        return assurCompteNouveau;
    }

    public boolean isCarteCirus() {
        return carteCirus;
    }

    public boolean isCompatibleDiffere() {
        return compatibleDiffere;
    }

    public boolean isTerceo() {
        return terceo;
    }

    /**
     * The derived property name is visuelModifiable, matching the setter, so the flag reads and
     * writes under one name and defaults to false when absent.
     */
    public boolean isVisuelModifiable() {
        return visuelModifiable;
    }

    public void setAssurCompteActuel(boolean assurCompteActuel) {
        this.assurCompteActuel = assurCompteActuel;
    }

    public void setAssurCompteNouveau(boolean assurCompteNouveau) {
        this.assurCompteNouveau = assurCompteNouveau;
    }

    public void setCarteCirus(boolean carteCirus) {
        this.carteCirus = carteCirus;
    }

    public void setClassImageCSS(String classImageCSS) {
        this.classImageCSS = classImageCSS;
    }

    public void setCodePromo(String codePromo) {
        this.codePromo = codePromo;
    }

    public void setCompatibleDiffere(boolean compatibleDiffere) {
        this.compatibleDiffere = compatibleDiffere;
    }

    public void setContratNouveau(CardUpgradeContract contratNouveau) {
        this.contratNouveau = contratNouveau;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setNoteEtoile(String noteEtoile) {
        this.noteEtoile = noteEtoile;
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

    public void setTypeGacsi(String typeGacsi) {
        this.typeGacsi = typeGacsi;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    public void setVisuelModifiable(boolean visuelModifiable) {
        this.visuelModifiable = visuelModifiable;
    }
}
