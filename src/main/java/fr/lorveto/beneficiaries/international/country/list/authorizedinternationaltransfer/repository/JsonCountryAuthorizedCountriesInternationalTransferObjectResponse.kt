/*
 * One country entry with its label, its code and its indicDomTom flag. Only entries with a flag of
 * 0 pass the mapper and the search filter.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCountryAuthorizedCountriesInternationalTransferObjectResponse(
    val libellePays: String,
    val codePays: String,
    val indicDomTom: Int
)
