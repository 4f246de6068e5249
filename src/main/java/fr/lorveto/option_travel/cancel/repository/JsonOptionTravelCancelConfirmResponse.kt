/*
 * Jackson reads the cancel reply's status into this class and ignores any other fields.
 */
package fr.lorveto.option_travel.cancel.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonOptionTravelCancelConfirmResponse(
    @JsonProperty("status")
    val status: String
)
