/*
 * Wraps the confirmation reply, whose "listAppointments" array becomes a list of appointment
 * entries; any other keys in the reply are ignored.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCallbackProductConfirmationResponse(
    @JsonProperty("listAppointments")
    val listAppointments: List<ListAppointmentsResponse>
)
