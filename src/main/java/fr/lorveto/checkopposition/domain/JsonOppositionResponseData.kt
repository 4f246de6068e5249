/*
 * Response payload that extends BaseData and that Jackson fills from JSON: frais and codeRetour
 * stay raw strings, and opposable is a boolean.
 */
package fr.lorveto.checkopposition.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.shared.android.network.response.BaseData

/**
 * With ignoreUnknown, JSON keys not declared below are skipped, so extra fields in the response do
 * not make reading fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep

data class JsonOppositionResponseData(
    // Frais appliqués
    @JsonProperty("frais")
    val frais: String,
    // Opposition possible
    @JsonProperty("opposable")
    val opposable: Boolean,
    // Code retour opposition
    @JsonProperty("codeRetour")
    val codeRetour: String
) : BaseData()
