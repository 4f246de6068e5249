package fr.lorveto.bellaren.network.model.bnp.contact.inbox;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A theme that a new secure message may be filed under.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmMessageTheme {

    private String id;
    private String libelle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
