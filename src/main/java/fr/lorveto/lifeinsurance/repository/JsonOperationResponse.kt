/*
 * Wraps the list of operations from a JSON response in the shared BaseData type.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * Any JSON key other than operations is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOperationResponse(
    @JsonProperty("operations")
    val operations: List<JsonOperation>
) : BaseData()
