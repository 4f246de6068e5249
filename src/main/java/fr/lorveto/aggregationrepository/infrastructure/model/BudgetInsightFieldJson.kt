/*
 * JSON model for a field with a nullable "name"; unknown JSON fields are ignored when parsing.
 */
package fr.lorveto.aggregationrepository.infrastructure.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class BudgetInsightFieldJson(@JsonProperty("name") val name: String?)
