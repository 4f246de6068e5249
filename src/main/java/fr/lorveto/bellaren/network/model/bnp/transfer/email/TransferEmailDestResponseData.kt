/*
 * Holds two email strings, bound by Jackson to the emailsepa and emailinter keys.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.email

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped, and both properties stay mutable after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TransferEmailDestResponseData(
    @JsonProperty("emailsepa")
    var emailsepa: String,
    @JsonProperty("emailinter")
    var emailinter: String
)
