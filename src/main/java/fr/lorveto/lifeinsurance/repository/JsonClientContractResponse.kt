/*
 * Response extending BaseData that wraps one contract under the "contract" key; the default gives
 * an empty JsonContractResponse rather than null when none is supplied.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientContractResponse(
    @JsonProperty("contract")
    val contract: JsonContractResponse = JsonContractResponse()
): BaseData()
