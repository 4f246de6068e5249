/*
 * Maps a coercition entry, a status string and a date string, shared by the solicitation data and
 * doc blocks.
 */
package fr.lorveto.kyc.ipe.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCoercition(
        @JsonProperty("status")
        val status: String?,
        @JsonProperty("date")
        val date: String?
)
