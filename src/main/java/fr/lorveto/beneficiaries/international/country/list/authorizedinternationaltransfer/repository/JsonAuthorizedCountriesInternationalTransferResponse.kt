/*
 * Holds the top-level response that Jackson binds, with unknown JSON fields ignored. @Keep stops
 * code shrinking from removing or renaming this class, which would break binding by reflection.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuthorizedCountriesInternationalTransferResponse(
    val codeRetour: String,
    val message: String,
    val service: String,
    val data: JsonDataAuthorizedCountriesInternationalTransferResponse
)
