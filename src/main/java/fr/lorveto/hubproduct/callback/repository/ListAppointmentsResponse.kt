/*
 * Jackson model for one appointment entry in the callback confirmation response. Each property is
 * bound to a JSON key of the same name. The nested optionalContent is read as an
 * OptionalContentResponse, and CallbackAppointmentsRepository later copies every field into a
 * domain Appointments.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class ListAppointmentsResponse(
        @JsonProperty("idContact")
        val idContact: String,
        @JsonProperty("firstname")
        val firstname: String,
        @JsonProperty("lastname")
        val lastname: String,
        @JsonProperty("phone1")
        val phone1: String,
        @JsonProperty("inputPhone1")
        val inputPhone1: String,
        @JsonProperty("phone2")
        val phone2: String,
        @JsonProperty("phone3")
        val phone3: String,
        @JsonProperty("status")
        val status: String,
        @JsonProperty("attemptsList")
        val attemptsList: List<String>,
        @JsonProperty("weight")
        val weight: Int,
        @JsonProperty("creationDate")
        val creationDate: String,
        @JsonProperty("realWaitingTime")
        val realWaitingTime: Int,
        @JsonProperty("optionalContent")
        val optionalContent: OptionalContentResponse,
        @JsonProperty("campUuid")
        val campUuid: String
)
