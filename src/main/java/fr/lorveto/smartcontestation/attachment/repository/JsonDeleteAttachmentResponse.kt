/*
 * Reply to an attachment deletion with an optional message; unknown fields are ignored, and a
 * missing message stays null.
 */
package fr.lorveto.smartcontestation.attachment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDeleteAttachmentResponse(
    @JsonProperty("message") val message: String?
)
