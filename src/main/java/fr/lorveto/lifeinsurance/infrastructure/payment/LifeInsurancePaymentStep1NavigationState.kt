package fr.lorveto.lifeinsurance.infrastructure.payment

/**
 * One-shot navigation events; after acting on one, the consumer must call resetNavigationState to
 * return to idle.
 */
sealed interface LifeInsurancePaymentStep1NavigationState {

    /**
     * Idle navigation state
     */
    object IdleNavigationState : LifeInsurancePaymentStep1NavigationState

    /**
     * Loading navigation state
     */
    object LoadingNavigationState : LifeInsurancePaymentStep1NavigationState

    /**
     * Navigate to first payment option
     */
    object NavigateToFirstPaymentOption : LifeInsurancePaymentStep1NavigationState

    /**
     * Navigate to third payment option
     */
    object NavigateToThirdPaymentOption : LifeInsurancePaymentStep1NavigationState

    /**
     * Navigate to fourth payment option
     */
    object NavigateToFourthPaymentOption : LifeInsurancePaymentStep1NavigationState

    /**
     * Navigate to second payment option
     */
    object NavigateToSecondPaymentOption : LifeInsurancePaymentStep1NavigationState
}
