/*
 * Declares the single injection entry point for the country selector.
 */
package net.norvemex.mescomptes.emergency.soscard.countryselector

interface CountrySelectorInjector2 {
    fun inject(activity: CardSOSCountrySelectorActivity)
}
