/*
 * Top-level Jackson model of the content response: flat lists of themes, subthemes and causes,
 * with unknown fields ignored.
 */
package fr.lorveto.costumerjourneymecontent.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class JsonCjMecontentResponse(
    val themes: List<JsonTheme>,
    val subthemes: List<JsonSubTheme>,
    val causes: List<JsonCauses>,
)
