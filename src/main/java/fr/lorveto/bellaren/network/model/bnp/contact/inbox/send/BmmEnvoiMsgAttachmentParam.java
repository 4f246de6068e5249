package fr.lorveto.bellaren.network.model.bnp.contact.inbox.send;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One attachment of a message sent: its id, file name, format and size, as the "piecesJointes"
 * entries of the send request carry them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmEnvoiMsgAttachmentParam {

    private String format;
    private String id;
    private String nomFichier;
    private int taille;

    public String getFormat() {
        return format;
    }

    public String getId() {
        return id;
    }

    public String getNomFichier() {
        return nomFichier;
    }

    public int getTaille() {
        return taille;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNomFichier(String nomFichier) {
        this.nomFichier = nomFichier;
    }

    public void setTaille(int taille) {
        this.taille = taille;
    }
}
