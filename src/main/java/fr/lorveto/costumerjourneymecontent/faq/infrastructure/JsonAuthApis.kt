/*
 * Jackson model for a JSON object with four string entries named chatbot, knowledge, search and
 * ticketing; other keys are ignored.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuthApis(
    @JsonProperty("chatbot") val chatbot: String,
    @JsonProperty("knowledge") val knowledge: String,
    @JsonProperty("search") val search: String,
    @JsonProperty("ticketing") val ticketing: String)
