/*
 * Jackson-bound holder data referenced from Compte.titulaire. Compte.getTitulaireFullName reads it
 * through getCivilite, getPrenom and getNom. All nine properties are kept as raw strings, with no
 * parsing or validation, and unknown JSON properties are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Titulaire implements Serializable {

    /**
     * Used as the first part of Compte.getTitulaireFullName when non-null.
     */
    private String civilite;

    /**
     * Kept as text: no date parsing happens here, unlike Compte.dateSoldeDispo, which goes through
     * a custom deserializer.
     */
    private String dateDeNaissance;

    private String ikpi;

    /**
     * A String here while Compte.indicMineur is a boolean, so the payload's value is kept exactly
     * as given rather than coerced to true or false.
     */
    private String indicMineur;

    private String indicProfilClient;

    private String indicTitulaireCollectif;

    /**
     * nom and prenom are each skipped by Compte.getTitulaireFullName when null, so either can be
     * missing without breaking the built name.
     */
    private String nom;

    private String prenom;

    private String type;

    public String getCivilite() {
        return civilite;
    }

    public String getDateDeNaissance() {
        return dateDeNaissance;
    }

    public String getIkpi() {
        return ikpi;
    }

    public String getIndicMineur() {
        return indicMineur;
    }

    public String getIndicProfilClient() {
        return indicProfilClient;
    }

    public String getIndicTitulaireCollectif() {
        return indicTitulaireCollectif;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getType() {
        return type;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

    public void setDateDeNaissance(String dateDeNaissance) {
        this.dateDeNaissance = dateDeNaissance;
    }

    public void setIkpi(String ikpi) {
        this.ikpi = ikpi;
    }

    public void setIndicMineur(String indicMineur) {
        this.indicMineur = indicMineur;
    }

    public void setIndicProfilClient(String indicProfilClient) {
        this.indicProfilClient = indicProfilClient;
    }

    public void setIndicTitulaireCollectif(String indicTitulaireCollectif) {
        this.indicTitulaireCollectif = indicTitulaireCollectif;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public void setType(String type) {
        this.type = type;
    }

}
