/*
 * Holds everything the detail screen shows for one preference; its nullable fields match the
 * BasePreferenceMapper lookups that can return null, such as link, footer and the analytics
 * labels.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure

data class PreferencesMarketingReadItemViewModel(
    val toolbarTitle: String,
    val switchTitle: String,
    val isSwitchEnabled: Boolean,
    val description: String,
    val link: String?,
    val footer: String?,
    val imageDrawable: Int?,
    val analyticsSwitchName: String?,
    val analyticsSwitchActivate: String?,
    val analyticsSwitchDeactivate: String?,
    val analyticsChannel: String?,
    val analyticsScreenTitle: String?
)
