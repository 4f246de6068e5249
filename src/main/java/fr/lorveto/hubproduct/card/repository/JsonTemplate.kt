/*
 * Jackson-bound template requiring a headerBar and a body; unknown JSON fields are skipped, and
 * @Keep stops shrinking tools from removing the class.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTemplate(
    @JsonProperty("headerBar")
    val headerBar: JsonHeaderBar,

    @JsonProperty("body")
    val body: JsonBody
)
