package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Child details read from JSON; unknown properties are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonChild(
    @JsonProperty("firstName") val firstName: String?,
    @JsonProperty("lastName") val lastName: String?,
    @JsonProperty("birthDate") val birthDate: String?,
    @JsonProperty("parentage") val parentage: String?,
    @JsonProperty("id") val id: String?,
)
