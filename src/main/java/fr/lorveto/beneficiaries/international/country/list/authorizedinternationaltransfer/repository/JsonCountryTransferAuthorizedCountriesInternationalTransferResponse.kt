/*
 * Wraps the array of country entries read from the JSON field "listePays". @JsonProperty is needed
 * because the Kotlin property name differs from that field.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCountryTransferAuthorizedCountriesInternationalTransferResponse(
    @JsonProperty("listePays")
    val nestedCountryList: List<JsonCountryAuthorizedCountriesInternationalTransferObjectResponse>
)
