/*
 * Jackson root of a sub-hub response. mainContent is declared non-null, crmd is nullable, unknown
 * keys are skipped, and @Keep stops shrinking from removing the class.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBody(
    @JsonProperty("mainContent") val mainContent: JsonMainContent,
    @JsonProperty("crmd") val crmd: JsonCrmd?) {

}
