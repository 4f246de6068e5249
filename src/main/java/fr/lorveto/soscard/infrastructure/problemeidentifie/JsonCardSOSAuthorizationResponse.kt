/*
 * Authorization reply mapped by Jackson, with a top-level code and message plus the nested data
 * block that the repository reads.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
data class JsonCardSOSAuthorizationResponse(
    @JsonProperty("codeRetour")
    val codeRetour: String,
    @JsonProperty("message")
    val messageRetour: String,
    @JsonProperty("data")
    val data: JsonCardSOSCheckAuthorizationResponseData
) : BaseResponse<JsonCardSOSCheckAuthorizationResponseData>() {
    /**
     * The default service name for this response is fixed to cardSOSAuthorization.
     */
    override fun getServiceByDefault() = "cardSOSAuthorization"
}
