package fr.lorveto.android.common.authentication.prehome.helpservices

/**
 * The pre-home help and services menu's presenter: which items the menu shows, and what a tap on
 * a feature-gated item does.
 */
interface HelpServicesContract {
    fun displayMenuItems()

    fun updateAcceoItem()

    fun updateDigitalAssistanceItem()

    fun updateAccessibilitySpaceItem()

    fun updateResiliationItem()
}
