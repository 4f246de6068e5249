/*
 * Maps one skill entry from JSON with a tag and an id, both nullable; keys other than these two
 * are ignored.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSkills constructor(
        @JsonProperty("tag") val tag : String?,
        @JsonProperty("id") val id : String?
)
