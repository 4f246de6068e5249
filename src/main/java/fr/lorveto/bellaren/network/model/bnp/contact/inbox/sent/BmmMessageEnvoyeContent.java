/*
 * Holds the nested content of a sent message as read by BmmMessageEnvoye: an id, a subject field
 * and two flags, bound through Jackson setters with unknown properties skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmMessageEnvoyeContent {

    private String id;
    private String objet;
    /**
     * Both flags are primitive booleans, so absent properties read as false.
     */
    private boolean pieceJointe;
    private boolean statut;

    public String getId() {
        return id;
    }

    public String getObjet() {
        return objet;
    }

    public boolean isPieceJointe() {
        return pieceJointe;
    }

    public boolean isStatut() {
        return statut;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setObjet(String objet) {
        this.objet = objet;
    }

    public void setPieceJointe(boolean pieceJointe) {
        this.pieceJointe = pieceJointe;
    }

    public void setStatut(boolean statut) {
        this.statut = statut;
    }
}
