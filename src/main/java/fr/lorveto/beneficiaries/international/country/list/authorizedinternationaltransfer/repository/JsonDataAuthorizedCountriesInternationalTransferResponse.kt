/*
 * Holds the country list wrapper read from the JSON field "countriesVirement". Callers reach the
 * entries through response.data.countryList.nestedCountryList.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDataAuthorizedCountriesInternationalTransferResponse(
    @JsonProperty("countriesVirement")
    val countryList: JsonCountryTransferAuthorizedCountriesInternationalTransferResponse
)
