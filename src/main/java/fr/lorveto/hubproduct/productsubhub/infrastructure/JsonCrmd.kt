/*
 * Jackson mapping of the crmd block that reads the JSON key appelCelebrus into callCelebrus. Both
 * fields are non-null and unknown keys are ignored.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCrmd(
    @JsonProperty("appelCelebrus") val callCelebrus: Boolean,
    @JsonProperty("interactionPoint") val interactionPoint: String) {

}
