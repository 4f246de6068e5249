/*
 * Jackson model for one advice entry. The three string fields map to JSON keys of the same name,
 * and unknown keys are ignored.
 */
package fr.lorveto.keypass.rewrite.repository.antifraudadvice

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonKeypassAntiFraudAdvice(

        @JsonProperty("title")
        val title: String,

        @JsonProperty("label")
        val label: String,

        @JsonProperty("description")
        val description: String
)
