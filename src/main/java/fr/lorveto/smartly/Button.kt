/*
 * Jackson reads a button's "title" string into this class and skips any other JSON keys.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Button(
    @JsonProperty("title")
    val title: String,
)
