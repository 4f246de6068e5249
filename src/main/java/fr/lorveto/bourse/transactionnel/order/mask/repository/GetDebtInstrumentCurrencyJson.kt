/*
 * Holds the currency ISO code at the deepest level of the debt-instrument payload; unknown keys
 * are skipped.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetDebtInstrumentCurrencyJson(
        @JsonProperty("isoCode") val isoCode: String?
)
