/*
 * Jackson data holder for a reply's return status: a required integer code plus two optional
 * messages.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the JSON are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCodeRetour(
    @JsonProperty("returnCode") val returnCode: Int,
    @JsonProperty("message") val message: String?,
    @JsonProperty("informationMessage") val informationMessage: String?
)
