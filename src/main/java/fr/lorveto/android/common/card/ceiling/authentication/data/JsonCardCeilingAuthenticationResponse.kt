/*
 * Top level of the ceiling authentication reply, read by Jackson. Its data field holds the SCA
 * details.
 */
package fr.lorveto.android.common.card.ceiling.authentication.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardCeilingAuthenticationResponse(
    val data : JsonCardCeilingAuthenticationData
) {
}
