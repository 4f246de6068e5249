/*
 * Jackson-mapped FAQ attributes that accept the answer text under either of two JSON keys.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both answers are nullable, so a payload lacking either key still parses, with null in that
 * field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAttributes(
    @JsonProperty("ANSWER_TEXT") val newFaqAnswer: String?,
    @JsonProperty("Réponse") val oldFaqAnswer: String?)
