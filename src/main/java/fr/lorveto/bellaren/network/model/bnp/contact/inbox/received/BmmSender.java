/*
 * A Jackson bean with two String properties, id and nom, bound to the JSON keys of the same names.
 * Unknown keys are skipped, and absent keys leave their field null.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.received;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The sender of a received secure message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmSender {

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
