/*
 * Advisor-consent display state is either visible with an explicit flag or hidden, which carries
 * no flag.
 */
package fr.lorveto.personalloan.advisorcallconsent.displaymodel

sealed interface AdvisorCallConsentState {
    data class AdvisorCallConsentVisibility(val isAdvisorConsentVisible: Boolean) : AdvisorCallConsentState
    object AdvisorCallConsentHidden : AdvisorCallConsentState
}
