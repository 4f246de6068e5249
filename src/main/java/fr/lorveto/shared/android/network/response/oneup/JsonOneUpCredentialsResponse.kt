/*
 * Jackson model for a credentials response that keeps only its "jwt" field, exposed as token.
 */
package fr.lorveto.shared.android.network.response.oneup

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOneUpCredentialsResponse(@JsonProperty("jwt") val token: String) {
}
