/*
 * Holds the identifier returned after an upload; Jackson ignores any other fields in the reply.
 */
package fr.lorveto.smartcontestation.attachment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAddAttachmentResponse(
    @JsonProperty("idAttachment") val idAttachment: String
)
