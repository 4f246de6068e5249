package fr.lorveto.bellaren.network.model.bnp.contact.inbox;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A recipient of a secure message (an adviser or a service), as the message services send it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmDestinataire {

    private String id;
    private String nom;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }
}
