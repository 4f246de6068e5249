/*
 * Declares the injection entry point for the cancel activity.
 */
package net.norvemex.mescomptes.optiontravel.cancel

interface OptionTravelCancelInjector {
    fun inject(activity: OptionTravelCancelActivity)
}
