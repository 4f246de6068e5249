/*
 * Jackson model of the sub-themes response, whose "message" array holds the entries.
 */
package fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonSubThemeResponse(
    @JsonProperty("message") val messageList: List<JsonSubThemeMessage>
)
