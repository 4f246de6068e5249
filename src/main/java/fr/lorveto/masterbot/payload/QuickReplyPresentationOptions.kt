/*
 * Display settings for a quick-reply prompt; both fields are nullable, and unknown JSON fields are
 * ignored.
 */
package fr.lorveto.masterbot.payload

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class QuickReplyPresentationOptions(
    @JsonProperty("presentation") val presentation: String?,
    @JsonProperty("persistent") val persistent: Boolean?
)
