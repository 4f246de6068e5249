/*
 * Jackson reads a balance summary into this class: balances and thresholds as strings, an unread
 * mail count, and an optional list of operations, each parsed as a JsonOperationResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonGetInfosV2Response(
    @JsonProperty("availableBalanceDate") val availableBalanceDate: String?,
    @JsonProperty("criticalThreshold") val criticalThreshold: String?,
    @JsonProperty("vigilanceThreshold") val vigilanceThreshold: String?,
    @JsonProperty("balance") val balance: String?,
    @JsonProperty("futurOperations") val futureOperations: String,
    @JsonProperty("forecastBalance") val forecastBalance: String,
    @JsonProperty("weather") val weather: String?,
    @JsonProperty("unreadMailCount") val unreadMailCount: Int,
    @JsonProperty("operations") val operations: List<JsonOperationResponse>?
)
