/*
 * JSON body of the eligibility POST, {"contractId": ...}, kept from shrinking.
 */
package fr.lorveto.pin_digitized.eligibility.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonDigitizedPinEligibilityRequest(
    @JsonProperty("contractId") val contractId: String
)
