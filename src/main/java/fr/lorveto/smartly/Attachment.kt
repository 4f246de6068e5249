/*
 * Jackson maps the JSON "payload" object to an AttachmentPayload and skips unknown keys. @Keep
 * stops shrinking from removing the class.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Attachment(
    @JsonProperty("payload")
	val attachmentPayload: AttachmentPayload,
)
