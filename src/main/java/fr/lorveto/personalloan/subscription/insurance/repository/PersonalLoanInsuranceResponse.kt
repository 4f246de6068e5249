/*
 * Result of loading insurance options: either Unavailable, or Success carrying the mapped option
 * list.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

import fr.lorveto.personalloan.subscription.insurance.domain.PersonalLoanInsuranceEntity

sealed class PersonalLoanInsuranceResponse {
    object Unavailable : PersonalLoanInsuranceResponse()
    data class Success(val insurances: List<PersonalLoanInsuranceEntity>) : PersonalLoanInsuranceResponse()
}
