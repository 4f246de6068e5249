/*
 * Response type for the new-profile notification call, carrying no payload data.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.DummyResponseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class JsonSetNewProfileNotificationResponse: BaseResponse<DummyResponseData>() {
    /**
     * Default service name for this response, distinct from putPreference in the single-preference
     * response.
     */
    override fun getServiceByDefault(): String =
        "gestionTerminal"
}
