/*
 * Response envelope whose payload carries a transaction id and whose default service name is
 * "askAF".
 */
package fr.lorveto.bellaren.network.model.bnp.strongauthent

import fr.lorveto.shared.android.network.response.BaseResponse

class PhoneNumberStringAuthentResponse : BaseResponse<PhoneNumberStringAuthentResponseData>() {
    override fun getServiceByDefault(): String {
        return "askAF"
    }
}
