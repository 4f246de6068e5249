/*
 * Declares a response whose payload type is DummyResponseData and whose getServiceByDefault
 * returns the SERVICE_NAME constant.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.send;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

public class BmmSendMsgResponse extends BaseResponse<DummyResponseData> {

    public static final String SERVICE_NAME = "envoiMsg";

    @Override
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }

}
