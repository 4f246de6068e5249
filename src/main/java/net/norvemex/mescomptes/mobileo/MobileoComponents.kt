package net.norvemex.mescomptes.mobileo

/**
 * The mobileo screens' components (their *ComponentFactory builders build the implementations).
 * Declared nowhere: written from the implementations' inject methods.
 */
interface VerificationComponent {
    fun inject(activity: VerificationActivity)
}

interface ConditionsComponent {
    fun inject(fragment: MobileoStep2ConditionsFragment)
}

interface OfferComponent {
    fun inject(activity: MobileoStep3OfferFragment)
}

interface ConfirmationComponent {
    fun inject(activity: MobileoConfirmationActivity)
}
