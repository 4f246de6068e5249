/*
 * Holds the list of Motif entries; unknown JSON properties are skipped, and the list is null, not
 * empty, when the property is absent.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.opposition.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * List of the card opposition reasons
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListMotif {

    private List<Motif> listeMotif;

    public List<Motif> getListeMotif() {
        return listeMotif;
    }

    public void setListeMotif(List<Motif> listeMotif) {
        this.listeMotif = listeMotif;
    }
}
