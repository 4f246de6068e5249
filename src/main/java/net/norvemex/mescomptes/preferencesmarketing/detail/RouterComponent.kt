package net.norvemex.mescomptes.preferencesmarketing.detail

/**
 * The marketing preference router screen's Dagger component (DaggerRouterComponent builds it).
 */
interface RouterComponent {
    fun inject(activity: PreferencesMarketingDetailRouterActivity)
}
