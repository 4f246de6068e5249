/*
 * Ties the BaseResponse wrapper to JsonGetUserEmailData and names WS_CCLIENT_restituerDonnees as
 * its default service.
 */
package fr.lorveto.profile.email.infrastructure.repository

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
class JsonGetUserEmailDataResponse : BaseResponse<JsonGetUserEmailData>() {
    override fun getServiceByDefault(): String {
        return "WS_CCLIENT_restituerDonnees"
    }
}
