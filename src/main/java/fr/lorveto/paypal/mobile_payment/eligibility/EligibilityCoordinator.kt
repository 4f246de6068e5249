package fr.lorveto.paypal.mobile_payment.eligibility

import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityView

/**
 * Coordinator class exposing the eligibility view
 */
class EligibilityCoordinator(
    val view: EligibilityView
)
