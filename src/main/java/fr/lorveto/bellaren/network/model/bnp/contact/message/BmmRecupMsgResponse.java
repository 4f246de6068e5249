/*
 * Names the message-retrieval service by returning the fixed name recupMsg as the response's
 * default service.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.message;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class BmmRecupMsgResponse extends BaseResponse<BmmRecupMsgData>
{
    public static final String SERVICE_NAME = "recupMsg";

    @Override
    public String getServiceByDefault()
    {
        return SERVICE_NAME;
    }
}
