/*
 * Response body holding only updateTyp; unknown JSON fields are skipped, and @Keep protects the
 * class from shrinking.
 */
package fr.lorveto.demat.deactivation.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDematDesactivateResponse(
    @JsonProperty("updateTyp") val updateTyp: String
)
