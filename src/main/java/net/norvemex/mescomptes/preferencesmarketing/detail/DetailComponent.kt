package net.norvemex.mescomptes.preferencesmarketing.detail

/**
 * The marketing preference detail screen's Dagger component (DaggerDetailComponent builds it).
 */
interface DetailComponent {
    fun inject(activity: PreferencesMarketingDetailActivity)
}
