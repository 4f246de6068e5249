/*
 * Payload type of BmmRecupMsgEnvoyeResponse: a return code and text, plus a list of sent messages
 * with index and count fields. The fields are plain Jackson-bound values with no cross-checks
 * between them, and unknown properties are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BmmRecupMsgEnvoyeData extends BaseData {

    /**
     * Ints default to 0 when absent, so a missing codeRetour or count reads as zero rather than
     * failing the binding.
     */
    private int codeRetour;
    private String message;
    /**
     * Nothing here ties index, nbMessagesParPage or nbMessagesTotal to the actual size of
     * messages; any paging arithmetic is left to the caller.
     */
    private int index;
    private int nbMessagesParPage;
    /**
     * Null, not empty, when the property is missing.
     */
    private List<BmmMessageEnvoye> messages;
    private int nbMessagesTotal;

    public int getCodeRetour() {
        return codeRetour;
    }

    public int getIndex() {
        return index;
    }

    public String getMessage() {
        return message;
    }

    public List<BmmMessageEnvoye> getMessages() {
        return messages;
    }

    public int getNbMessagesParPage() {
        return nbMessagesParPage;
    }

    public int getNbMessagesTotal() {
        return nbMessagesTotal;
    }

    public void setCodeRetour(int codeRetour) {
        this.codeRetour = codeRetour;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessages(List<BmmMessageEnvoye> messages) {
        this.messages = messages;
    }

    public void setNbMessagesParPage(int nbMessagesParPage) {
        this.nbMessagesParPage = nbMessagesParPage;
    }

    public void setNbMessagesTotal(int nbMessagesTotal) {
        this.nbMessagesTotal = nbMessagesTotal;
    }
}
