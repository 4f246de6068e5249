/*
 * Jackson model for one sub-theme entry of the response. Unknown JSON fields are skipped, and the
 * JSON field "rang" fills order, which later decides the display order.
 */
package fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSubThemeMessage (
    @JsonProperty("code") val code: String,
    @JsonProperty("label") val label: String,
    @JsonProperty("rang") val order: Int,
    @JsonProperty("description") val description: String
)
