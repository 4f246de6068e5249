/*
 * Holds the authorized currency list parsed from JSON; any unknown fields are ignored while
 * parsing.
 */
package fr.lorveto.transfer.configuration.currencies.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonCurrenciesVirementResponse(
        val devisesAutorisees: List<JsonCurrencyResponse>,
    )
