/*
 * One entry of the operations list: a category, a meaning text, and a nested object that Jackson
 * builds as a JsonAmountDescriptionResponse with the date and amount.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOperationResponse(
    @JsonProperty("category") val category: String,
    @JsonProperty("operationMeaning") val operationMeaning: String,
    @JsonProperty("amountDescription") val amountDescription: JsonAmountDescriptionResponse
)
