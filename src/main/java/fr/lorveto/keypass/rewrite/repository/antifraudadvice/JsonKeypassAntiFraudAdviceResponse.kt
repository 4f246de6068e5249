/*
 * Jackson model for the advice response. The list is read from the JSON key "array", and other
 * keys are ignored.
 */
package fr.lorveto.keypass.rewrite.repository.antifraudadvice

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonKeypassAntiFraudAdviceResponse(

        @JsonProperty("array")
        val advices: List<JsonKeypassAntiFraudAdvice>
)
