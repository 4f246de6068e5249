/*
 * Wraps the fund's currency object, one step in the path
 * data.assetsUnderManagement.fund.currency.isoCode.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * currency is declared non-null, unlike the isoCode inside it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GetVendorFundAssetsUnderManagementFundJson(

    @JsonProperty("currency")
    val currency: GetVendorFundAssetsUnderManagementCurrencyJson,
)
