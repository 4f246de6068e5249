/*
 * Wraps the SCA details inside an authentication response. Jackson ignores unknown JSON fields
 * when reading it.
 */
package fr.lorveto.android.common.card.ceiling.authentication.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardCeilingAuthenticationData (
    val sca : JsonSca
) {
}
