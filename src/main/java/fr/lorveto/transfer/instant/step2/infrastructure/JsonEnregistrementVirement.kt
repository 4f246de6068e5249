/*
 * Binds three JSON string fields through its constructor, leaving both dates as raw, unparsed
 * text.
 */
package fr.lorveto.transfer.instant.step2.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEnregistrementVirement(
    @param:JsonProperty("reference") val reference: String,
    @param:JsonProperty("dateExecution") val dateExecution: String,
    @param:JsonProperty("dateEnregistrement") val dateEnregistrement: String,
)
