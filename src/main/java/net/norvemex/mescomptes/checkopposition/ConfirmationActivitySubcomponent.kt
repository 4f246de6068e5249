package net.norvemex.mescomptes.checkopposition

/**
 * Injects the confirmation screen shown once the opposition is registered.
 */
interface ConfirmationActivitySubcomponent {

    fun injectActivity(activity: CheckOppositionConfirmationActivity)
}
