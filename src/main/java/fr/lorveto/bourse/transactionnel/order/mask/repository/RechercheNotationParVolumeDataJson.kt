/*
 * Maps one search result entry: an optional symbol plus a nested instrument object, with unknown
 * JSON properties ignored.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class RechercheNotationParVolumeDataJson(
    @JsonProperty("symbol")
    val symbol: String?,
    @JsonProperty("instrument")
    val instrument: RechercheNotationParVolumeDataInstrumentJson,
)
