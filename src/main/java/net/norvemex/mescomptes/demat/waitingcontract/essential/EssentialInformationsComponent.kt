package net.norvemex.mescomptes.demat.waitingcontract.essential

/**
 * Injection entry point for the essential informations screen.
 */
interface EssentialInformationsComponent {
    fun inject(activity: EssentialInformationsActivity)
}
