/*
 * Pairs a code with an optional label, used for an operation's type and status.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOperationCodeLabel(
    @JsonProperty("code")
    val code: String,

    @JsonProperty("label")
    val label: String? = null
)
