/*
 * Reply of the creation call. Unknown JSON fields are ignored, and only eventId may be null, in
 * which case the repository reads it from message.
 */
package fr.bellaren.gtea.home.repository.gteacreate

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonNotificationGteaCreateResponse(

    @JsonProperty("message")
    val message: String,

    @JsonProperty("deviceAppKey")
    val deviceAppKey: String,

    @JsonProperty("dateCreation")
    val dateCreation: String,

    @JsonProperty("eventId")
    val eventId: String?
)
