/*
 * One theme entry read from JSON by Jackson: each constructor parameter is bound to its named JSON
 * field, and fields not listed here are skipped rather than failing the parse.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Message(@param:JsonProperty("code") val code: String,
                   @param:JsonProperty("label") val label: String,
                   @param:JsonProperty("rang") val rang: Int,
                   @param:JsonProperty("description") val description: String)
