/*
 * Jackson-mapped pair of optional strings read from the JSON keys "B158" and "B160". Any other
 * keys are ignored.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ListFamily(
        @JsonProperty("B158") var b158: String?,
        @JsonProperty("B160") var b160: String?
)
