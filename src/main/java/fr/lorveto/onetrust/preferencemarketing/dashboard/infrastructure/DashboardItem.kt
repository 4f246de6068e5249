/*
 * Defines the row types of the preferences dashboard list as a sealed hierarchy, so a `when` over
 * a DashboardItem can cover every case. The cases are a section header, a consent row and a
 * closing spacer.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure

sealed class DashboardItem {

    data class TopDescriptionItemViewModel(val title: Int,
                                           val description: Int,
                                           val subDescription: Int? = null) : DashboardItem()

    data class ConsentItemViewModel(val purposeName: String,
                                    val consentType: String,
                                    val status: String,
                                    val stateColor: Int,
                                    val hasSeparator: Boolean,
                                    val analyticButtonName: String?) : DashboardItem()

    /**
     * This model is nested here but does not extend DashboardItem, so it cannot be placed in the
     * dashboard row list.
     */
    data class ConsentViewModel(val title: String?,
                                val description: String?,
                                val subDescription: String?,
                                val isConsentActivated: Boolean)

    object SpacerItem : DashboardItem()
}
