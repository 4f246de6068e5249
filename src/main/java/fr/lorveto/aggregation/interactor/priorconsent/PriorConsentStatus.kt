/*
 * Combined outcome of the add and delete calls in updateAccounts.
 */
package fr.lorveto.aggregation.interactor.priorconsent

sealed class PriorConsentStatus {
    object SuccessStatus : PriorConsentStatus()
    object FailureStatus : PriorConsentStatus()
}
