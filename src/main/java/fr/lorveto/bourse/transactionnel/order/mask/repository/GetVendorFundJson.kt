/*
 * Outermost of the nested vendor fund types, from which the currency code is read at
 * data.assetsUnderManagement.fund.currency.isoCode.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GetVendorFundJson(

    @JsonProperty("data")
    val data: GetVendorFundDataJson,
)
