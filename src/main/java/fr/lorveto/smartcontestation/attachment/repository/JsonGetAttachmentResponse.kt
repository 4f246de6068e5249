/*
 * Attachment details from the get reply, mapped by Jackson with unknown JSON fields skipped. The
 * file name, size, MIME type and file content are declared non-null, and the other fields may be
 * null.
 */
package fr.lorveto.smartcontestation.attachment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGetAttachmentResponse(
    @JsonProperty("id") val id: String?,
    @JsonProperty("creationDate") val creationDate: Date?,
    @JsonProperty("userId") val userId: String?,
    @JsonProperty("channel") val channel: String?,
    @JsonProperty("sendingApplicationCode") val sendingApplicationCode: String?,
    @JsonProperty("fileName") val fileName: String,
    @JsonProperty("fileSize") val fileSize: Int,
    @JsonProperty("mimeType") val mimeType: String,
    @JsonProperty("file") val file: String
)
