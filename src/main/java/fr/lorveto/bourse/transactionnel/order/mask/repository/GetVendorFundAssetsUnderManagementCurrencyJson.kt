/*
 * Innermost level of the nested vendor fund JSON types, holding the currency ISO code.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isoCode is nullable, so a null code in the JSON still reads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GetVendorFundAssetsUnderManagementCurrencyJson(

    @JsonProperty("isoCode")
    val isoCode: String?,
)
