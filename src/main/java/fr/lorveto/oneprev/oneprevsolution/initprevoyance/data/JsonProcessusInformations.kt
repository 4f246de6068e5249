/*
 * Holds the context of a journey read from JSON: its identifier, channel, media, agent identifier,
 * the uotmf and uoCustomer values and an optional agency address.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and unknown keys are ignored, so partial payloads still deserialise, and
 * agencyAdresse is read as a nested object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonProcessusInformations(@JsonProperty("journeyId") val journeyId: String?,
                                     @JsonProperty("channel") val channel: String?,
                                     @JsonProperty("media") val media: String?,
                                     @JsonProperty("agentId") val agentId: String?,
                                     @JsonProperty("uotmf") val uotmf: String?,
                                     @JsonProperty("uoCustomer") val uoCustomer: String?,
                                     @JsonProperty("agencyAdresse") val agencyAdresse: JsonAgencyAdresse?)
