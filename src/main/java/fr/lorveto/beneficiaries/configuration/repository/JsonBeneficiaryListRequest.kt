/*
 * JSON body for the beneficiary-list call; a no-argument instance carries both defaults.
 */
package fr.lorveto.beneficiaries.configuration.repository

import androidx.annotation.Keep

@Keep
data class JsonBeneficiaryListRequest(
        val type: String = "tous",
        val mode: String = "V2"
)
