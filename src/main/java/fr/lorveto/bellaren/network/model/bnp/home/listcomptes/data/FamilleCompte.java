/*
 * Group of Compte entries with a numeric id and a label. When Jackson parses the compte list, the
 * managed reference sets each child's familleCompte to this instance. On serialization the list is
 * written while each child omits its back link. The fields are public and also have accessors.
 */
package fr.lorveto.bellaren.network.model.bnp.home.listcomptes.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class FamilleCompte implements Serializable {

    @JsonManagedReference
    public List<Compte> compte;

    /**
     * Primitive int, so an absent id reads as 0.
     */
    public int idFamilleCompte;

    public String libelleFamilleCompte;

    public List<Compte> getCompte() {
        return compte;
    }

    public int getIdFamilleCompte() {
        return idFamilleCompte;
    }

    public String getLibelleFamilleCompte() {
        return libelleFamilleCompte;
    }

    public void setCompte(List<Compte> compte) {
        this.compte = compte;
    }

    public void setIdFamilleCompte(int idFamilleCompte) {
        this.idFamilleCompte = idFamilleCompte;
    }

    public void setLibelleFamilleCompte(String libelleFamilleCompte) {
        this.libelleFamilleCompte = libelleFamilleCompte;
    }
}
