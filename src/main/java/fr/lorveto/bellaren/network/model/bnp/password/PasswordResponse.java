/*
 * Jackson binding target for the password-change reply, typed on PasswordResponseData. It keeps
 * its own message, messageIden and statut fields, which Jackson fills through the setters. Both
 * service-name getters return the same fixed constant.
 */
package fr.lorveto.bellaren.network.model.bnp.password;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PasswordResponse extends BaseResponse<PasswordResponseData> {

    /**
     * Returned by getService and getServiceByDefault alike, so this response reports this name
     * whatever the payload holds.
     */
    private static final String DEFAULT_SERVICE_NAME = "modifiercodesecret";

    private String message;

    /**
     * Overrides the base setter so the value lands in this class's own field, which getMessage
     * then reads back.
     */
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    private String messageIden;

    public void setMessageIden(String messageIden) {
        this.messageIden = messageIden;
    }

    /**
     * Filled only when the JSON carries a statut key; otherwise it stays null.
     */
    private String statut;

    @Override
    public String getMessage() {
        return message;
    }

    public String getMessageIden() {
        return messageIden;
    }

    @Override
    public String getService() {
        return DEFAULT_SERVICE_NAME;
    }

    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

}
