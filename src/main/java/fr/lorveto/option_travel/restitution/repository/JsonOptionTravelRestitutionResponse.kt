/*
 * Jackson model of the restitution response body. Its nested travelInfos object decodes into
 * TravelInfos, and every field except that object is a non-null String.
 */
package fr.lorveto.option_travel.restitution.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonOptionTravelRestitutionResponse(

    @JsonProperty("ikacmon")
    val ikacmon: String,

    @JsonProperty("hiddenpan")
    val hiddenPan: String,

    @JsonProperty("productLabel")
    val productLabel: String,

    @JsonProperty("accountNumber")
    val accountNumber: String,

    @JsonProperty("accountLabel")
    val accountLabel: String,

    @JsonProperty("travelInfos")
    val travelInfos: TravelInfos
)
