/*
 * Payload holding the JsonWaitingContract entries, read from the JSON array under the key
 * contracts.
 */
package fr.lorveto.bellaren.network.model.bnp.waitingcontracts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * The list is non-nullable, so a missing or null contracts key fails binding, while an empty array
 * yields an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonWaitingContractsListData(
    @JsonProperty(value = "contracts")
    val listWaitingContracts: List<JsonWaitingContract>
) : BaseData()
