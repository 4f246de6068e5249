/*
 * Maps a notation's data object to its valueUnit, which carries the ISO code; other data keys are
 * ignored.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetNotationDataJson(
        @JsonProperty("valueUnit") val valueUnit: GetNotationValueUnitJson
)
