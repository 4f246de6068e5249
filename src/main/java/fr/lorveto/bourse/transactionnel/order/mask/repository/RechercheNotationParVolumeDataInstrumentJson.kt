/*
 * Maps a search result's instrument object, reading only its asset class and skipping every other
 * JSON property.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class RechercheNotationParVolumeDataInstrumentJson(
    @JsonProperty("assetClass")
    val assetClass: String,
)
