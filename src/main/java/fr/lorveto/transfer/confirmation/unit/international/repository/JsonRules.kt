/*
 * Jackson model of one rule as three required strings: constraint, mapping and value.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonRules(
		val constraint: String,
		val mapping: String,
		val value: String
)
