/*
 * Headers block of the broker config, holding the single selector value; extra JSON keys are
 * skipped.
 */
package fr.lorveto.masterbot.conversation.init.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonMasterbotConversationInitBrokerConfigHeaders(
    @JsonProperty("selector") val selector: String
)
