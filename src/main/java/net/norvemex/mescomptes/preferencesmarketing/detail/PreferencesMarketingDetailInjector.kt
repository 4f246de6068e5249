/*
 * Declares the injection entry point that fills PreferencesMarketingDetailActivity's fields.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail

interface PreferencesMarketingDetailInjector {
    fun inject(activity: PreferencesMarketingDetailActivity)
}
