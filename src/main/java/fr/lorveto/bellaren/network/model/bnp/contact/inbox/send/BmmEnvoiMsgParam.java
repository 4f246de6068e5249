/*
 * Carries the fields of an outgoing message as a mutable bean that Jackson binds through its
 * getter and setter pairs: four text fields, a recipient identifier and a list of attachment
 * parameter objects. No field is checked or defaulted, so each stays null until its setter runs,
 * and unknown JSON properties are skipped instead of failing the binding.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.send;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmEnvoiMsgParam {

    private String contenu;
    private String identifiantDestinataire;
    private String libelleTheme;
    private String objet;
    /**
     * Stays null, not empty, when never set; the setter stores the caller's list reference and the
     * getter hands that same reference back, so later changes to the list show through.
     */
    private List<BmmEnvoiMsgAttachmentParam> piecesJointes;
    private String theme;

    public String getContenu() {
        return contenu;
    }

    public String getIdentifiantDestinataire() {
        return identifiantDestinataire;
    }

    public String getLibelleTheme() {
        return libelleTheme;
    }

    public String getObjet() {
        return objet;
    }

    public List<BmmEnvoiMsgAttachmentParam> getPiecesJointes() {
        return piecesJointes;
    }

    public String getTheme() {
        return theme;
    }

    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    public void setIdentifiantDestinataire(String identifiantDestinataire) {
        this.identifiantDestinataire = identifiantDestinataire;
    }

    public void setLibelleTheme(String libelleTheme) {
        this.libelleTheme = libelleTheme;
    }

    public void setObjet(String objet) {
        this.objet = objet;
    }

    public void setPiecesJointes(List<BmmEnvoiMsgAttachmentParam> piecesJointes) {
        this.piecesJointes = piecesJointes;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
