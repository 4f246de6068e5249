/*
 * Maps one required-field entry from JSON: requirement code, field name, value, label, pattern,
 * length limits and accepted values.
 */
package fr.lorveto.beneficiaries.modification.domain

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both length limits arrive as strings while require is an Int, so consumers must convert the
 * limits before comparing counts; unknown keys are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonRequiredData(

    @JsonProperty("requis")
    val require: Int,

    @JsonProperty("champ")
    val field: String,

    @JsonProperty("numChar")
    val numChar: String,

    @JsonProperty("value")
    val value: String,

    @JsonProperty("numCharMin")
    val numCharMin: String,

    @JsonProperty("libelle")
    val label: String,

    @JsonProperty("pattern")
    val pattern: String,

    @JsonProperty("acceptedValues")
    val acceptedValues: List<JsonAcceptedValues>
)
