/*
 * Models the inner data object of the order mask header response, with one typed section per
 * result key; only the aggregated order book section is declared nullable.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class OrderMaskHeaderDataJson(
    @JsonProperty("getInstrument") val getInstrument: OrderMaskHeaderGetInstrumentJson,
    @JsonProperty("rechercheNotationParVolume") val rechercheNotationParVolume: RechercheNotationParVolumeJson,
    @JsonProperty("getPrices") val getPrices: GetPricesJson,
    @JsonProperty("getPricesBidAsk") val getPricesBidAsk: GetPricesBidAskJson,
    @JsonProperty("getVendorFund") val getVendorFund: GetVendorFundJson,
    @JsonProperty("getDebtInstrument") val getDebtInstrument: GetDebtInstrumentJson,
    @JsonProperty("getNotation") val getNotation: GetNotationJson,
    @JsonProperty("getPricesOrderbookAggregated") val getPricesOrderbookAggregated: GetPricesOrderbookAggregatedJson?,
)
