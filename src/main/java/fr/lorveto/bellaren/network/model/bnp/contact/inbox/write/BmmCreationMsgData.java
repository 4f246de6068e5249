/*
 * Payload type of BmmCreationMsgResponse. It gathers a return code and text, lists of recipients
 * and themes, an attachment switch, character and file limits, and an agency name. Jackson sets
 * each field independently with no validation, and unknown properties are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.write;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.BmmDestinataire;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.BmmMessageTheme;
import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmCreationMsgData extends BaseData {

    private int codeRetour;
    private String message;
    /**
     * Both lists stay null, not empty, if their properties are absent, so callers iterating them
     * must check first.
     */
    private List<BmmDestinataire> destinataires;
    private List<BmmMessageTheme> themes;
    /**
     * False when absent, since it is a primitive; nothing here forces the file limits below to
     * zero when it is false.
     */
    private boolean pieceJointeActive;
    /**
     * The three limits are ints that default to 0 when missing, so an absent limit and a real zero
     * cannot be told apart.
     */
    private int nbMaxCaracteres;
    private int nbMaxFichiersTelechargeables;
    /**
     * As an int this byte count can hold at most 2,147,483,647; a larger JSON number does not fit
     * in this field.
     */
    private int tailleMaximalFichierEnOctets;
    private String nomAgence;

    public int getCodeRetour() {
        return codeRetour;
    }

    public List<BmmDestinataire> getDestinataires() {
        return destinataires;
    }

    public String getMessage() {
        return message;
    }

    public int getNbMaxCaracteres() {
        return nbMaxCaracteres;
    }

    public int getNbMaxFichiersTelechargeables() {
        return nbMaxFichiersTelechargeables;
    }

    public String getNomAgence() {
        return nomAgence;
    }

    public int getTailleMaximalFichierEnOctets() {
        return tailleMaximalFichierEnOctets;
    }

    public List<BmmMessageTheme> getThemes() {
        return themes;
    }

    public boolean isPieceJointeActive() {
        return pieceJointeActive;
    }

    public void setCodeRetour(int codeRetour) {
        this.codeRetour = codeRetour;
    }

    public void setDestinataires(List<BmmDestinataire> destinataires) {
        this.destinataires = destinataires;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNbMaxCaracteres(int nbMaxCaracteres) {
        this.nbMaxCaracteres = nbMaxCaracteres;
    }

    public void setNbMaxFichiersTelechargeables(int nbMaxFichiersTelechargeables) {
        this.nbMaxFichiersTelechargeables = nbMaxFichiersTelechargeables;
    }

    public void setNomAgence(String nomAgence) {
        this.nomAgence = nomAgence;
    }

    public void setPieceJointeActive(boolean pieceJointeActive) {
        this.pieceJointeActive = pieceJointeActive;
    }

    public void setTailleMaximalFichierEnOctets(int tailleMaximalFichierEnOctets) {
        this.tailleMaximalFichierEnOctets = tailleMaximalFichierEnOctets;
    }

    public void setThemes(List<BmmMessageTheme> themes) {
        this.themes = themes;
    }
}
