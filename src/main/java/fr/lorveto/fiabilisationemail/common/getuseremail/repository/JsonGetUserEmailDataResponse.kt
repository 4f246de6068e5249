/*
 * Response wrapper whose payload is JsonGetUserEmailData. It names a default service and never
 * reports an error itself.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep

import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
class JsonGetUserEmailDataResponse : BaseResponse<JsonGetUserEmailData>() {

    override fun getServiceByDefault(): String = "WS_CCLIENT_restituerDonnees"
    override fun hasError(): Boolean = false
}
