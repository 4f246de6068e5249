package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Json data object for available moments of a day, mean 6 different list of List<Json..ByHour>
 * 1 - advisors slots for the morning
 * 2 - advisors slots for the afternoon
 * 3 - other advisors slots for the morning
 * 4 - other advisors slots for the afternoon
 * 5 - DIA slots for the morning
 * 6 - DIA slots for the afternoon
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonAvailableSlotByDay(
    @JsonProperty("date")
    val date: String,
    @JsonProperty("conseillersMatin")
    val advisorsSlotsMorning: List<JsonAvailableSlotByHour>?,
    @JsonProperty("conseillersApresMidi")
    val advisorsSlotsAfternoon: List<JsonAvailableSlotByHour>?,
    @JsonProperty("autresConseillersMatin")
    val othersAdvisorsSlotsMorning: List<JsonAvailableSlotByHour>?,
    @JsonProperty("autresConseillersApresMidi")
    val othersAdvisorsSlotsAfternoon: List<JsonAvailableSlotByHour>?,
    @JsonProperty("dIAMatin")
    val dIAMorning: List<JsonAvailableSlotByHour>?,
    @JsonProperty("dIAApresMidi")
    val dIAAfternoon: List<JsonAvailableSlotByHour>?
)
