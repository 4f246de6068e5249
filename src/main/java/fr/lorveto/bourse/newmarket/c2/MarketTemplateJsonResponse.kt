/*
 * Root of the template response JSON, parsed by the data source; only the template object is read.
 */
package fr.lorveto.bourse.newmarket.c2

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class MarketTemplateJsonResponse(@JsonProperty("template") val template: JsonTemplate)
