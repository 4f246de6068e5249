/*
 * Holds the valueUnit's isoCode, nullable so an absent or null code becomes null; extra keys are
 * skipped.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetNotationValueUnitJson(
        @JsonProperty("isoCode") val isoCode: String?
)
