/*
 * Jackson model of one accepted value: a code and its label, read from the JSON keys code and
 * libelle, with unknown keys ignored.
 */
package fr.lorveto.beneficiaries.modification.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAcceptedValues(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("libelle")
    val label: String
)
