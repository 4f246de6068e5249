/*
 * Jackson model for a labelled group of detail entries; unknown JSON keys are skipped rather than
 * failing the parse.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonItem(
        @JsonProperty("label")      val label: String,
        @JsonProperty("detail")     val detail: List<JsonDetailType>
)
