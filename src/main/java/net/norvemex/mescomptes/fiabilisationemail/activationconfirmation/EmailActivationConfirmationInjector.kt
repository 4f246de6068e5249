package net.norvemex.mescomptes.fiabilisationemail.activationconfirmation

/**
 * [EmailActivationConfirmationActivity] injector.
 */
interface EmailActivationConfirmationInjector {
    /**
     * Inject for [EmailActivationConfirmationActivity].
     */
    fun inject(activity: EmailActivationConfirmationActivity)
}
