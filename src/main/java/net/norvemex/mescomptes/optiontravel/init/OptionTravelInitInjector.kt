/*
 * Declares the injection entry point for the init card-selection activity.
 */
package net.norvemex.mescomptes.optiontravel.init

interface OptionTravelInitInjector {
    fun inject(activity: OptionTravelInitActivity)
}
