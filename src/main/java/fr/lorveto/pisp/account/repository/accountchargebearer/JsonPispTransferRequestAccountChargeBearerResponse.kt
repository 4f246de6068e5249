/*
 * Jackson model of the charge response; unknown fields are skipped, while chargeBearerAmount
 * itself is declared non-null.
 */
package fr.lorveto.pisp.account.repository.accountchargebearer

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPispTransferRequestAccountChargeBearerResponse(
    @JsonProperty("chargeBearerAmount") val chargeBearerAmount: JsonPispTransferRequestAccountChargeBearerAmount
) : BaseData()
