/*
 * Declares how insurance options are loaded from a string parameter and how the source is reset.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

interface InsuranceRepository {
    fun loadInsuranceOptions(param: String): PersonalLoanInsuranceResponse

    fun reset()
}
