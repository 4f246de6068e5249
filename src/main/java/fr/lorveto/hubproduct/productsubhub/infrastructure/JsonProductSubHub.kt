/*
 * Root of the downloaded sub hub JSON, holding only its template; other root keys are ignored.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonProductSubHub(
    @JsonProperty("template") val template: JsonTemplate
     )
