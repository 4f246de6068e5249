/*
 * One parsed authorized currency; the repository maps currencyType to display priority and numDec
 * to decimal count.
 */
package fr.lorveto.transfer.configuration.currencies.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCurrencyResponse(
    val currencyCode: String,
    val currencyType: String,
    val numDec: Int,
)
