/*
 * JSON result of the strong authentication check: an integer done indicator and an optional tempo.
 */
package fr.lorveto.beneficiaries.keypass.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CheckStrongAuthentication (
    val authentForteDone: Int,
    val tempo: Int?
)
