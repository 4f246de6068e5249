/*
 * Jackson-bound model of one Compte entry inside a FamilleCompte. Each instance is created while
 * its family's compte list is parsed, and the back reference then ties it to that family. Besides
 * plain getters and setters, it derives a display label, a holder name and a per-service
 * eligibility from its own fields. Equality and hashing rest on key alone, so instances with the
 * same key collapse in hash collections.
 */
package fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import fr.lorveto.shared.network.serializers.JsonSmallDateSlashDeserializer;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Properties in the JSON that have no setter here are skipped instead of making the parse fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Compte implements Serializable {

    private boolean actif;

    private boolean codeEcoCompte;

    /**
     * Parsed by JsonSmallDateSlashDeserializer instead of Jackson's default Date handling, so the
     * payload's date text must be in the form that deserializer accepts.
     */
    @JsonDeserialize(using = JsonSmallDateSlashDeserializer.class)
    private Date dateSoldeDispo;

    private boolean eligibleSolde;

    /**
     * Not read from the JSON: Jackson sets it to the enclosing FamilleCompte, whose compte list
     * carries the matching managed reference. It is left out when a Compte is serialized, which
     * keeps the parent-child cycle from recursing. It stays null for a Compte parsed on its own.
     */
    @JsonBackReference
    private FamilleCompte familleCompte;

    private String identifiantAccordFormatInterne;

    private boolean indicAssuranceVie;

    private boolean indicCompteJoint;

    private boolean indicCompteTiers;

    private boolean indicMineur;

    /**
     * The field is named isAutreCompte and the accessors are setIsAutreCompte and isIsAutreCompte,
     * so Jackson maps it to the JSON property "isAutreCompte"; isCompteDeFacturation and isThaler
     * follow the same naming.
     */
    private boolean isAutreCompte;

    private boolean isCompteDeFacturation;

    /**
     * An int despite the is prefix, so an absent value reads as 0 rather than false.
     */
    private int isThaler;

    /**
     * Sole basis of identity: equals and hashCode use only this field.
     */
    private String key;

    private String libelleCourtProduit;

    private String libellePersoProduit;

    private String libelleProduit;

    private String nomAgence;

    private String offreOpra;

    /**
     * plafond, soldeAVenir and soldeDispo are primitive doubles, so an absent value reads as 0.0
     * and cannot be told apart from a real zero.
     */
    private double plafond;

    private String produitOpra;

    private String ribAnonymise;

    /**
     * Scanned in order by isAvailableForService, where the first entry with a matching code
     * decides the answer.
     */
    private List<Service> services;

    private Seuil seuil;

    private double soldeAVenir;

    private double soldeDispo;

    private Titulaire titulaire;

    private TypeCompte typeCompte;

    private int typeIdentifiantProduit;

    private String value;

    /**
     * Two instances are equal when their keys are equal, whatever their other fields hold.
     * Example: two Compte objects with key "A" and different soldeDispo compare equal, and a
     * HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // Rejects null and any object that is not a Compte before the cast below.
        if (!(obj instanceof Compte)) {
            return false;
        }

        Compte other = (Compte) obj;
        return this.key.equals(other.key);
    }

    /**
     * Returns libellePersoProduit when it is non-null and has at least one character, otherwise
     * libelleProduit, which may itself be null. Example: libellePersoProduit "" with
     * libelleProduit "P" gives "P"; libellePersoProduit " " is returned as is, because whitespace
     * counts as a character.
     */
    public String getRealLibelleProduit() {
        String reallibelleProduit = this.libelleProduit;
        if (this.libellePersoProduit != null && this.libellePersoProduit.length() > 0) {
            reallibelleProduit = this.libellePersoProduit;
        }
        return reallibelleProduit;
    }

    /**
     * Appends civilite, prenom and nom in that order, each followed by one space, skipping any
     * that are null. Example: civilite "X", prenom null and nom "Y" give "X Y ", with a trailing
     * space. The result is "" when titulaire is null or all three parts are null.
     */
    public String getTitulaireFullName() {
        StringBuilder sb = new StringBuilder();

        if (this.titulaire != null) {
            if (this.titulaire.getCivilite() != null) {
                sb.append(this.titulaire.getCivilite()).append(" ");
            }
            if (this.titulaire.getPrenom() != null) {
                sb.append(this.titulaire.getPrenom()).append(" ");
            }
            if (this.titulaire.getNom() != null) {
                sb.append(this.titulaire.getNom()).append(" ");
            }
        }

        return sb.toString();
    }

    /**
     * Returns the elligibilite of the first Service whose code equals the requested one. It
     * returns false when nothing matches, so an unknown code and an explicitly ineligible one look
     * the same. Duplicate codes after the first are never read, because the loop breaks on the
     * first match.
     */
    public boolean isAvailableForService(String service) {
        boolean result = false;
        // A null code short-circuits to false without scanning services.
        if (service != null) {
            for (Service serv : this.services) {
                if (service.equals(serv.getCode())) {
                    result = serv.isElligibilite();
                    break;
                }
            }
        }

        return result;
    }

    public Date getDateSoldeDispo() {
        return dateSoldeDispo;
    }

    public FamilleCompte getFamilleCompte() {
        return familleCompte;
    }

    public String getIdentifiantAccordFormatInterne() {
        return identifiantAccordFormatInterne;
    }

    public int getIsThaler() {
        return isThaler;
    }

    public String getKey() {
        return key;
    }

    public String getLibelleCourtProduit() {
        return libelleCourtProduit;
    }

    public String getLibellePersoProduit() {
        return libellePersoProduit;
    }

    public String getLibelleProduit() {
        return libelleProduit;
    }

    public String getNomAgence() {
        return nomAgence;
    }

    public String getOffreOpra() {
        return offreOpra;
    }

    public double getPlafond() {
        return plafond;
    }

    public String getProduitOpra() {
        return produitOpra;
    }

    public String getRibAnonymise() {
        return ribAnonymise;
    }

    public List<Service> getServices() {
        return services;
    }

    public Seuil getSeuil() {
        return seuil;
    }

    public double getSoldeAVenir() {
        return soldeAVenir;
    }

    public double getSoldeDispo() {
        return soldeDispo;
    }

    public Titulaire getTitulaire() {
        return titulaire;
    }

    public TypeCompte getTypeCompte() {
        return typeCompte;
    }

    public int getTypeIdentifiantProduit() {
        return typeIdentifiantProduit;
    }

    public String getValue() {
        return value;
    }

    /**
     * Kept consistent with equals: equal keys give equal hashes, so Compte works as a HashMap key
     * or HashSet element.
     */
    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    public boolean isActif() {
        return actif;
    }

    public boolean isCodeEcoCompte() {
        return codeEcoCompte;
    }

    public boolean isEligibleSolde() {
        return eligibleSolde;
    }

    public boolean isIndicAssuranceVie() {
        return indicAssuranceVie;
    }

    public boolean isIndicCompteJoint() {
        return indicCompteJoint;
    }

    public boolean isIndicCompteTiers() {
        return indicCompteTiers;
    }

    public boolean isIndicMineur() {
        return indicMineur;
    }

    /**
     * Doubled "is" prefix; Jackson still derives the property name isAutreCompte from it.
     */
    public boolean isIsAutreCompte() {
        return isAutreCompte;
    }

    public boolean isIsCompteDeFacturation() {
        return isCompteDeFacturation;
    }

    public void setActif(boolean actif) {
        this.actif = actif;
    }

    public void setCodeEcoCompte(boolean codeEcoCompte) {
        this.codeEcoCompte = codeEcoCompte;
    }

    public void setDateSoldeDispo(Date dateSoldeDispo) {
        this.dateSoldeDispo = dateSoldeDispo;
    }

    public void setEligibleSolde(boolean eligibleSolde) {
        this.eligibleSolde = eligibleSolde;
    }

    public void setFamilleCompte(FamilleCompte familleCompte) {
        this.familleCompte = familleCompte;
    }

    public void setIdentifiantAccordFormatInterne(String identifiantAccordFormatInterne) {
        this.identifiantAccordFormatInterne = identifiantAccordFormatInterne;
    }

    public void setIndicAssuranceVie(boolean indicAssuranceVie) {
        this.indicAssuranceVie = indicAssuranceVie;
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

    public void setIsAutreCompte(boolean isAutreCompte) {
        this.isAutreCompte = isAutreCompte;
    }

    public void setIsCompteDeFacturation(boolean isCompteDeFacturation) {
        this.isCompteDeFacturation = isCompteDeFacturation;
    }

    public void setIsThaler(int isThaler) {
        this.isThaler = isThaler;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLibelleCourtProduit(String libelleCourtProduit) {
        this.libelleCourtProduit = libelleCourtProduit;
    }

    public void setLibellePersoProduit(String libellePersoProduit) {
        this.libellePersoProduit = libellePersoProduit;
    }

    public void setLibelleProduit(String libelleProduit) {
        this.libelleProduit = libelleProduit;
    }

    public void setNomAgence(String nomAgence) {
        this.nomAgence = nomAgence;
    }

    public void setOffreOpra(String offreOpra) {
        this.offreOpra = offreOpra;
    }

    public void setPlafond(double plafond) {
        this.plafond = plafond;
    }

    public void setProduitOpra(String produitOpra) {
        this.produitOpra = produitOpra;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setSeuil(Seuil seuil) {
        this.seuil = seuil;
    }

    public void setSoldeAVenir(double soldeAVenir) {
        this.soldeAVenir = soldeAVenir;
    }

    public void setSoldeDispo(double soldeDispo) {
        this.soldeDispo = soldeDispo;
    }

    public void setTitulaire(Titulaire titulaire) {
        this.titulaire = titulaire;
    }

    public void setTypeCompte(TypeCompte typeCompte) {
        this.typeCompte = typeCompte;
    }

    public void setTypeIdentifiantProduit(int typeIdentifiantProduit) {
        this.typeIdentifiantProduit = typeIdentifiantProduit;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
