/*
 * Wraps one Attachment under the JSON key attachment; any other keys in the object are ignored
 * when read.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class RichText(
    @JsonProperty("attachment")
    val attachment: Attachment
)
