/*
 * Maps the server's reply to the update, keeping only its message and ignoring any other fields in
 * the payload.
 */
package fr.bellaren.gtea.common.gteaupdate

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNotificationGteaUpdateResponse(@JsonProperty("message") val message: String)
