/*
 * Serializable payload bean for the password-change reply, bound by Jackson through its setters.
 * Unknown JSON keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.password;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PasswordResponseData extends BaseData implements Serializable {

    /**
     * statut, message and messageIden repeat names that PasswordResponse also binds; codeRetour
     * exists only here. Any key missing from the JSON leaves its field null.
     */
    private String statut;

    private String codeRetour;

    private String message;

    private String messageIden;

    public String getCodeRetour() {
        return codeRetour;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageIden() {
        return messageIden;
    }

    public String getStatut() {
        return statut;
    }

    public void setCodeRetour(String codeRetour) {
        this.codeRetour = codeRetour;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageIden(String messageIden) {
        this.messageIden = messageIden;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }
}
