/*
 * Carries the return code, the message and an optional data payload from validating a card
 * ceilings update. Unknown JSON fields are ignored.
 */
package fr.lorveto.card.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardCeilingsUpdateValidationResponse(
    @JsonProperty("codeRetour") val codeRetour: String,
    @JsonProperty("message") val message: String,
    @JsonProperty("data") val data: JsonData?
)
