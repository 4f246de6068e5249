/*
 * Holds the recorded operations that Jackson reads from the JSON array under the key operation.
 */
package fr.lorveto.roprepository.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonOperationEnregistree(
    @JsonProperty("operation")
    val operation: List<JsonOperationEnregistreeItem>
)
