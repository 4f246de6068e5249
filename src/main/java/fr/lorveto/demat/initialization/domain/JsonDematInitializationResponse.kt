/*
 * Typed response envelope for the demat initialization call, whose default service name is
 * initialisationSouscriptionDemat.
 */
package fr.lorveto.demat.initialization.domain

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
class JsonDematInitializationResponse : BaseResponse<JsonInitialisationSouscriptionDematData>() {

    override fun getServiceByDefault(): String {
        return "initialisationSouscriptionDemat"
    }
}
