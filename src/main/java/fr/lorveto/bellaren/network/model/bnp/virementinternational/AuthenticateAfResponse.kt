/*
 * Response envelope for the "askAF" service, typing the BaseResponse payload as
 * BnpAuthenticateAfResponseData, which carries the transaction id.
 */
package fr.lorveto.bellaren.network.model.bnp.virementinternational

import fr.lorveto.shared.android.network.response.BaseResponse

class AuthenticateAfResponse : BaseResponse<BnpAuthenticateAfResponseData>() {

    override fun getServiceByDefault(): String {
        return "askAF"
    }
}
