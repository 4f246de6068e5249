/*
 * Outcome of the advisor notification, with no payload in either case.
 */
package fr.lorveto.personalloan.rac.repository

sealed interface PersonalLoanRacResult {
    object Success : PersonalLoanRacResult
    object Failure : PersonalLoanRacResult
}
