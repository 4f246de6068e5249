/*
 * JSON wrapper for the CGU versions under "list". Other fields are ignored, and @Keep keeps the
 * class from being removed by shrinking.
 */
package fr.lorveto.aggregationrepository.infrastructure.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class AggregationCguVersionsJsonResponse(@JsonProperty("list") val list: List<CguVersion>)
