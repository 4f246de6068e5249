/*
 * Carries three optional values read from a JSON object, keyed question, bouton and conseiller,
 * with unknown keys ignored.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShortTermMemory(
    @JsonProperty("question")
    val question: String?,
    @JsonProperty("bouton")
    val bouton: String?,
    @JsonProperty("conseiller")
    val conseiller: Boolean?
)
