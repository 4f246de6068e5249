/*
 * Holds the instrument details from the getInstrument section: short name and ISIN, both declared
 * nullable.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class OrderMaskHeaderGetInstrumentDataJson(
    @JsonProperty("shortName") val shortName: String?,
    @JsonProperty("isin") val isin: String?,
)
