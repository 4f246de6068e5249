/*
 * Declares the supprimerMsg response, whose payload type DeleteMessageResponseData comes from the
 * delete package; getServiceByDefault returns SERVICE_NAME, and unknown JSON properties are
 * skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.delete.DeleteMessageResponseData;
import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteMessageResponse extends BaseResponse<DeleteMessageResponseData> {

    public static final String SERVICE_NAME = "supprimerMsg";

    @Override
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }
}
