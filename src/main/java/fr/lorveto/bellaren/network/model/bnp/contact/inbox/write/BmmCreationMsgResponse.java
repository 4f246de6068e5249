/*
 * Declares the creationMsg response, typed to carry BmmCreationMsgData, with getServiceByDefault
 * returning SERVICE_NAME.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.write;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class BmmCreationMsgResponse extends BaseResponse<BmmCreationMsgData> {

    public static final String SERVICE_NAME = "creationMsg";

    @Override
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }
}
