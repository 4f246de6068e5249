/*
 * Declares a single inject call that takes a PreferencesMarketingActivity.
 */
package net.norvemex.mescomptes.preferencesmarketing

interface PreferencesMarketingInjector {
    fun inject(activity: PreferencesMarketingActivity)
}
