/*
 * Holds one group of upcoming operations decoded by Jackson from JSON, with its integer type code
 * and a sum kept as a string; unknown keys are skipped.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class BnppFutureOperationAVenir(
    @JsonProperty("operation")
    val operations: List<BnppFutureOperation>,

    @JsonProperty("typeOperation")
    val typeOperation: Int,

    @JsonProperty("sommeType")
    val sommeType: String
)
