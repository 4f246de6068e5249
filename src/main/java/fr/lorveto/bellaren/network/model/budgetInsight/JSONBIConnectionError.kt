/*
 * Raw JSON form of a connection error; code is non-null, so a payload without it cannot be
 * deserialized.
 */
package fr.lorveto.bellaren.network.model.budgetInsight

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JSONBIConnectionError(@JsonProperty("code") val code: String,
                                 @JsonProperty("message") val message: String?)
