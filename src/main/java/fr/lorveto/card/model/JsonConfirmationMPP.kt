/*
 * Jackson-bound account label from a ceiling-update confirmation; unknown JSON fields are skipped
 * when binding.
 */
package fr.lorveto.card.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonConfirmationMPP(
    @JsonProperty("libelleCompte") val libelleCompte: String
)
