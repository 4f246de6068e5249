/*
 * Reads the preferences response, keeping only the receipt string and ignoring any other keys.
 */
package fr.lorveto.roprepository.papernesturl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPapernestPreferencesResponse(
    @param:JsonProperty("receipt")
    val receipt: String
)
