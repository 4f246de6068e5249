package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An operation's booking date as the bot sends it, split into year, month (1-12) and day; the
 * chatbot repository turns it into a LocalDate.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAtosOperationsDetailsBookingDate (

    @JsonProperty("year")
    val year: Int,
    @JsonProperty("month")
    val month: Int,
    @JsonProperty("day")
    val day: Int
)
