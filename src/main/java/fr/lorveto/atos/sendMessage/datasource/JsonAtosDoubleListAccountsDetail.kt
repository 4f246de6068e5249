/*
 * Holds one account entry read from JSON, keeping the name, label and number as plain strings.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAtosDoubleListAccountsDetail (

    @JsonProperty("name")
    val name: String,
    @JsonProperty("accountLabel")
    val accountLabel: String,
    @JsonProperty("accountNumber")
    val accountNumber: String
)
