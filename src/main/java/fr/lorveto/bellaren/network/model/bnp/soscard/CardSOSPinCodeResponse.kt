/*
 * Types BaseResponse so that its payload parses as CardSOSPinCodeData.
 */
package fr.lorveto.bellaren.network.model.bnp.soscard

import fr.lorveto.shared.android.network.response.BaseResponse

class CardSOSPinCodeResponse : BaseResponse<CardSOSPinCodeData>() {
    /**
     * Returns null, so no default service is named.
     */
    override fun getServiceByDefault(): String? = null
}
