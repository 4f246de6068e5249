/*
 * Jackson model of a broker config: url, publish and watch strings plus a nested headers object.
 * Unknown JSON fields are ignored, and @Keep stops code shrinking from removing the class.
 */
package fr.lorveto.masterbot.conversation.end.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMasterbotConversationEndBrokerConfig(@JsonProperty("url") val url: String,
                                                    @JsonProperty("publish") val publish: String,
                                                    @JsonProperty("watch") val watch: String,
                                                    @JsonProperty("headers") val headers: JsonMasterbotConversationEndBrokerConfigHeaders)
