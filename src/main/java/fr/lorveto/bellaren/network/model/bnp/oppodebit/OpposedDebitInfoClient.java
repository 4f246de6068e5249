package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The holder of an account open to direct debit oppositions: name, first name and civility code
 * (4 for a company).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitInfoClient {

    private String nom;
    private String prenom;
    private int civilite;

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public int getCivilite() {
        return civilite;
    }

    public void setCivilite(int civilite) {
        this.civilite = civilite;
    }
}
