/*
 * One selectable quick reply: text is required, while selectedText, payload and url may be null,
 * and unknown JSON fields are skipped.
 */
package fr.lorveto.masterbot.payload

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class QuickReplyOption(
    @JsonProperty("text") val text: String,
    @JsonProperty("selectedText") val selectedText: String?,
    @JsonProperty("payload") val payload: String?,
    @JsonProperty("url") val url: String?
)
