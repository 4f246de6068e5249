package fr.lorveto.bellaren.network.model.bnp.contact.message;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One attachment of a received message: its id, file name, format and size, as the "piecesJointes"
 * entries of the message detail carry them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmAttachment {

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
