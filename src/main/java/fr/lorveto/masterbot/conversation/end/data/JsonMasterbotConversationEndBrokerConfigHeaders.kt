/*
 * Jackson model of broker headers that holds a single selector string; unknown JSON fields are
 * ignored.
 */
package fr.lorveto.masterbot.conversation.end.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMasterbotConversationEndBrokerConfigHeaders(@JsonProperty("selector") val selector: String)
