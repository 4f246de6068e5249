/*
 * Maps a JSON debit account object to its nullable iban string.
 */
package fr.lorveto.lifeinsurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * iban has no default, so Kotlin callers must pass it even when null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDebitAccount(
        @JsonProperty("iban") val iban: String?
)
