/*
 * Maps the data object of a vendor fund response, whose only bound field is assetsUnderManagement.
 * Any other keys are dropped by ignoreUnknown.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class GetVendorFundDataJson(

    @JsonProperty("assetsUnderManagement")
    val assetsUnderManagement: GetVendorFundAssetsUnderManagementJson,
)
