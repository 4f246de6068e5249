/*
 * Typed response wrapper for the JsonCreateOtpDummyData payload; @Keep keeps shrinking from
 * dropping or renaming it, and unknown JSON fields are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class CreateOtpResponse : BaseResponse<JsonCreateOtpDummyData>() {
    /**
     * Returns the same default service name as ContractDisplayInitResponse, so the two responses
     * share one identifier.
     */
    override fun getServiceByDefault() = "WS_ECONSENTEMENT_INITIALISER"
}
