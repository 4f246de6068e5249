package fr.lorveto.comptes.specification.repository;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Owner of a savings account as the characteristics response carries it ("titulaire"): last name and
 * first name, either possibly absent (SpecificationRepositoryImpl puts each only when not null).
 * No file of the first commit declares it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class TitulaireEpargne {
    private String nom;
    private String prenom;

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }
}
