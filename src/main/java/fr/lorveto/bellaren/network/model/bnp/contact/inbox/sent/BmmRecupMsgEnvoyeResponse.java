/*
 * Declares the recupMsgEnvoye response, typed to carry BmmRecupMsgEnvoyeData, with
 * getServiceByDefault returning SERVICE_NAME.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class BmmRecupMsgEnvoyeResponse extends BaseResponse<BmmRecupMsgEnvoyeData> {

    public static final String SERVICE_NAME = "recupMsgEnvoye";

    @Override
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }
}
