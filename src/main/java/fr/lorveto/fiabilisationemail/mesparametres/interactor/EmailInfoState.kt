/*
 * Outcome of the eligibility check that decides what the settings screen shows.
 */
package fr.lorveto.fiabilisationemail.mesparametres.interactor

enum class EmailInfoState {
    EligibleEmailInfo,
    NotEligibleEmailInfo,
    NotZeroReturnCode,
    Failure
}
