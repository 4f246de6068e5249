/*
 * Declares the deleteFile response with a DummyResponseData payload; getServiceByDefault returns
 * SERVICE_NAME, and unknown JSON properties are ignored on binding.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteAttachmentResponse extends BaseResponse<DummyResponseData> {

    public static final String SERVICE_NAME = "deleteFile";

    @Override
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }
}
