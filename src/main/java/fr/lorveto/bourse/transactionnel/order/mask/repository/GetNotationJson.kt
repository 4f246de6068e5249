/*
 * Root of a notation response: the currency code is reached through data, then valueUnit, then
 * isoCode.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetNotationJson(
        @JsonProperty("data") val data: GetNotationDataJson
)
