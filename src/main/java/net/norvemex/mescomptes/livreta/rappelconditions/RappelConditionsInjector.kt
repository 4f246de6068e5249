package net.norvemex.mescomptes.livreta.rappelconditions

/**
 * Filled by the Livret A component's conditions reminder subcomponent; used once when the step attaches.
 */
interface RappelConditionsInjector {
    fun inject(activity: RappelConditionsActivity)
}
