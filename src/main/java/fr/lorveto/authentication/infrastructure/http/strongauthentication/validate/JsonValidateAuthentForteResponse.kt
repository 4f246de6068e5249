/*
 * Jackson model of the validation reply: a top-level return code, the nested data block and an
 * optional stop-SMS flag. Unknown fields are ignored.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.validate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonValidateAuthentForteResponse(
    @JsonProperty("codeRetour") val codeRetour: Int,
    @JsonProperty("data") val data: JsonValidateAFResponseData,
    @JsonProperty("stopSMS") val stopSMS: Boolean?,
)
