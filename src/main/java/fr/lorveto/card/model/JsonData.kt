/*
 * Wraps the confirmation block of a ceiling-update response, bound by Jackson from the
 * confirmationMPP key.
 */
package fr.lorveto.card.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonData(@JsonProperty("confirmationMPP") val confirmationMPP: JsonConfirmationMPP)
