/*
 * Top-level Jackson wrapper for the payload. Only the contact key is read, and
 * ContactRepository.transformResponse maps it.
 */
package fr.lorveto.assistance.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceContactResponse (
    @JsonProperty("contact")
    val contact: JsonAssistanceContact
)
