/*
 * Holds one accepted value of a rule as a code and a libelle string, read from JSON.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAcceptedValuesResponse(
    val code: String,
    val libelle: String
)
