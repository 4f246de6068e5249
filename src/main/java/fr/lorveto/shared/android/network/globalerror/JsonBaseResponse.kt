/*
 * Jackson model of an error body's codeRetour, id and eq; unknown fields are ignored, and @Keep
 * stops the shrinker from removing it.
 */
package fr.lorveto.shared.android.network.globalerror

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBaseResponse(
    @JsonProperty("codeRetour") val code: String?,
    @JsonProperty("id") val id: String?,
    @JsonProperty("eq") val eq: String?
)
