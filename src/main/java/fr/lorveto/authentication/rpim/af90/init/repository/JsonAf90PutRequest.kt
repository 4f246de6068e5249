/*
 * Jackson request body holding one scaType string, under key scaType.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonAf90PutRequest(
    @JsonProperty("scaType")
    val scaType: String,
)
