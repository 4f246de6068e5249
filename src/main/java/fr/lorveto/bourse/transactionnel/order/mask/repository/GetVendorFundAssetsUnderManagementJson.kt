/*
 * Holds the fund object found under assetsUnderManagement, passing the read down to the currency.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any JSON keys at this level other than fund are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GetVendorFundAssetsUnderManagementJson(

    @JsonProperty("fund")
    val fund: GetVendorFundAssetsUnderManagementFundJson,
)
