/*
 * Holds the volume's currency object, whose isoCode is the end of this chain; extra volume fields
 * are ignored.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetDebtInstrumentVolumeJson(
        @JsonProperty("currency") val currency: GetDebtInstrumentCurrencyJson
)
