/*
 * Maps one JSON operation entry, pairing its operation string with a boolean eligible flag.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not declared here are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientOperation(
    @JsonProperty("operation") val operationType: String,
    @JsonProperty("eligible")  val eligibility: Boolean
)
