/*
 * Reply of the confirmation call, with two URLs that may each be null.
 */
package fr.lorveto.pisp.confirmation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPispConfirmationResponse(
    @JsonProperty("reportUrl") val redirectUrl: String?,
    @JsonProperty("redirectTPPUrl") val errorRedirectionUrl: String?
) : BaseData()
