/*
 * One search parameter set from the listing payload: a label, a family string and the list of
 * coded sub-labels that belong to it, bound by Jackson through setters.
 */
package fr.lorveto.bellaren.network.model.bnp.document.list.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DematListeParamsRecherche
{

    private String libelle;

    /**
     * Stays null, not empty, when the payload omits the key, so check for null before iterating.
     */
    private List<DematListeSousTypes> listeSousLibelle;

    private String typeFamille;

    public String getLibelle()
    {
        return libelle;
    }

    public List<DematListeSousTypes> getListeSousLibelle()
    {
        return listeSousLibelle;
    }

    public String getTypeFamille()
    {
        return typeFamille;
    }

    public void setLibelle(String libelle)
    {
        this.libelle = libelle;
    }

    public void setListeSousLibelle(List<DematListeSousTypes> listeSousLibelle)
    {
        this.listeSousLibelle = listeSousLibelle;
    }

    public void setTypeFamille(String typeFamille)
    {
        this.typeFamille = typeFamille;
    }
}
