/*
 * Jackson binds the four named JSON fields into strings and skips unknown ones. @Keep stops
 * shrinking from removing or renaming the class that reflection needs.
 */
package fr.valtalia.gedeo.crosssell.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCrossSellResponse(
    @JsonProperty("description")
    val description: String,
    @JsonProperty("image")
    val image: String,
    @JsonProperty("boutton")
    val boutton: String,
    @JsonProperty("lienbouton")
    val lienbouton : String
)
