/*
 * Jackson model for one slider entry pairing an img string with its text; @Keep holds its names
 * through code shrinking.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSliderElement(
    @JsonProperty("img")    val img: String,
    @JsonProperty("text")   val text: String
)
