/*
 * Declares the injection entry point that fills PreferencesMarketingDetailRouterActivity's view
 * model field.
 */
package net.norvemex.mescomptes.preferencesmarketing.detail

interface PreferencesMarketingDetailRouterInjector {
    fun inject(activity: PreferencesMarketingDetailRouterActivity)
}
