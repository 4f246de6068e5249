/*
 * Describes one rule for a named field: a constraint, an optional pattern, accepted values and a
 * mapping string.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBasicRulesResponse(
    val fieldName: String,
    val constraint: String,
    val pattern: String?,
    val acceptedValues: List<JsonAcceptedValuesResponse>,
    val mapping: String,
)
