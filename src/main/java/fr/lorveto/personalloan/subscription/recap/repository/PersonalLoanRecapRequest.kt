/*
 * Pairs a loan project identifier with the insurance option chosen for its recap.
 */
package fr.lorveto.personalloan.subscription.recap.repository

import androidx.annotation.Keep
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode

@Keep
data class PersonalLoanRecapRequest(
    val projectId: String,
    val optionAssurance: InsuranceCode
)
