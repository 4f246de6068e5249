package net.norvemex.mescomptes.digitizedpin

/**
 * Injector for the activity
 */
fun interface DigitizedPinInjector {
    /**
     * Fills the dependencies of the digitized pin activity.
     */
    fun inject(activity: DigitizedPinActivity)
}
